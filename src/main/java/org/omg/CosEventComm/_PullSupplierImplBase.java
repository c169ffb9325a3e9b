/*
 * Server-side base for PullSupplier servants. The ORB gets the operation table from _methods and
 * dispatches each request through _execute, which calls the subclass's pull, try_pull or
 * disconnect_pull_supplier and writes any result into the reply stream. A Disconnected thrown by
 * the subclass is marshalled into the reply instead of escaping.
 */
package org.omg.CosEventComm;

public abstract class _PullSupplierImplBase extends com.inprise.vbroker.CORBA.portable.Skeleton
  implements org.omg.CosEventComm.PullSupplier

{
  protected org.omg.CosEventComm.PullSupplier _wrapper;

  // constructors
  protected _PullSupplierImplBase(String objectName) {
    super(objectName);
  }

  public _PullSupplierImplBase() {
    super();
  }

  public org.omg.CosEventComm.PullSupplier _this() {
    return (org.omg.CosEventComm.PullSupplier)this;
  }


  public String toString() {
    try {
      return super.toString();
    } catch (org.omg.CORBA.SystemException ex) {
      return "Unbound instance of org.omg.CosEventComm.PullSupplier";
    }
  }

  private static String[] __ids = {
    "IDL:omg.org/CosEventComm/PullSupplier:1.0"
    };

  public String[] _ids() {
    return __ids;
  }

  public abstract org.omg.CORBA.Any pull()
    throws org.omg.CosEventComm.Disconnected;

  public abstract org.omg.CORBA.Any try_pull(org.omg.CORBA.BooleanHolder has_event)
    throws org.omg.CosEventComm.Disconnected;

  public abstract void disconnect_pull_supplier();

  /**
   * Entry i is method i: pull 0, try_pull 1, disconnect_pull_supplier 2, all on interface 0. These
   * indices must stay in step with the cases of the static _execute.
   */
  public org.omg.CORBA.portable.MethodPointer[] _methods() {
    org.omg.CORBA.portable.MethodPointer[] _mp = new org.omg.CORBA.portable.MethodPointer[3];

    _mp[0] = new org.omg.CORBA.portable.MethodPointer("pull", 0, 0);
    _mp[1] = new org.omg.CORBA.portable.MethodPointer("try_pull", 0, 1);
    _mp[2] = new org.omg.CORBA.portable.MethodPointer("disconnect_pull_supplier", 0, 2);

    return _mp;
  }

  public boolean _execute(org.omg.CORBA.portable.MethodPointer m, org.omg.CORBA.portable.InputStream is,
      org.omg.CORBA.portable.OutputStream os)
  {
    switch (m.interface_id) {
    case 0:
      return _execute(_this(), m.method_id, is, os);
    default:
      throw new org.omg.CORBA.MARSHAL();
    }
  }

  /**
   * Returns false when os holds a normal reply and true when it holds a marshalled Disconnected;
   * unknown ids raise MARSHAL.
   */
  public static boolean _execute(org.omg.CosEventComm.PullSupplier target, int method_id,
      org.omg.CORBA.portable.InputStream is,
      org.omg.CORBA.portable.OutputStream os)
  {
    switch (method_id) {
    case 0:
try {
      os.write_any(target.pull());
        return false;
} catch (org.omg.CosEventComm.Disconnected e) {
          org.omg.CosEventComm.DisconnectedHelper.write(os, e);
          return true;
}
    case 1:
try {
      // has_event is an out parameter, so the skeleton supplies an empty holder and writes its
      // value after the returned Any. The client stub reads them back in that same order.
      org.omg.CORBA.BooleanHolder o1 = new org.omg.CORBA.BooleanHolder();
      os.write_any(target.try_pull(o1));
      os.write_boolean(o1.value);
        return false;
} catch (org.omg.CosEventComm.Disconnected e) {
          org.omg.CosEventComm.DisconnectedHelper.write(os, e);
          return true;
}
    case 2:
      target.disconnect_pull_supplier(); return false;
    default:
      throw new org.omg.CORBA.MARSHAL();
    }
  }

}
