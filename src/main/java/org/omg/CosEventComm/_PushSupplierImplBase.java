/*
 * Server-side base for PushSupplier servants. The ORB learns the single operation from _methods
 * and calls _execute, which forwards to the subclass's disconnect_push_supplier. _ids reports the
 * same repository id that PushSupplierHelper.id() returns.
 */
package org.omg.CosEventComm;

public abstract class _PushSupplierImplBase extends com.inprise.vbroker.CORBA.portable.Skeleton
  implements org.omg.CosEventComm.PushSupplier

{
  protected org.omg.CosEventComm.PushSupplier _wrapper;

  // constructors
  protected _PushSupplierImplBase(String objectName) {
    super(objectName);
  }

  public _PushSupplierImplBase() {
    super();
  }

  public org.omg.CosEventComm.PushSupplier _this() {
    return (org.omg.CosEventComm.PushSupplier)this;
  }


  /**
   * When the base toString throws a CORBA system exception, a fixed text naming the interface is
   * returned.
   */
  public String toString() {
    try {
      return super.toString();
    } catch (org.omg.CORBA.SystemException ex) {
      return "Unbound instance of org.omg.CosEventComm.PushSupplier";
    }
  }

  private static String[] __ids = {
    "IDL:omg.org/CosEventComm/PushSupplier:1.0"
    };

  public String[] _ids() {
    return __ids;
  }

  public abstract void disconnect_push_supplier();

  public org.omg.CORBA.portable.MethodPointer[] _methods() {
    org.omg.CORBA.portable.MethodPointer[] _mp = new org.omg.CORBA.portable.MethodPointer[1];

    _mp[0] = new org.omg.CORBA.portable.MethodPointer("disconnect_push_supplier", 0, 0);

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
   * disconnect_push_supplier takes no arguments and returns nothing, so neither stream is touched;
   * any method_id other than 0 raises MARSHAL.
   */
  public static boolean _execute(org.omg.CosEventComm.PushSupplier target, int method_id,
      org.omg.CORBA.portable.InputStream is,
      org.omg.CORBA.portable.OutputStream os)
  {
    switch (method_id) {
    case 0:
      target.disconnect_push_supplier(); return false;
    default:
      throw new org.omg.CORBA.MARSHAL();
    }
  }

}
