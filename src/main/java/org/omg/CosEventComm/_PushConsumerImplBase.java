/*
 * Server-side base for PushConsumer servants. _methods names the two operations, and _execute
 * routes each incoming request to the subclass's push or disconnect_push_consumer. For push, the
 * event Any is read from the request stream and handed over, and a Disconnected raised by the
 * servant is written into the reply.
 */
package org.omg.CosEventComm;

public abstract class _PushConsumerImplBase extends com.inprise.vbroker.CORBA.portable.Skeleton
  implements org.omg.CosEventComm.PushConsumer

{
  protected org.omg.CosEventComm.PushConsumer _wrapper;

  // constructors
  protected _PushConsumerImplBase(String objectName) {
    super(objectName);
  }

  public _PushConsumerImplBase() {
    super();
  }

  public org.omg.CosEventComm.PushConsumer _this() {
    return (org.omg.CosEventComm.PushConsumer)this;
  }


  public String toString() {
    try {
      return super.toString();
    } catch (org.omg.CORBA.SystemException ex) {
      return "Unbound instance of org.omg.CosEventComm.PushConsumer";
    }
  }

  private static String[] __ids = {
    "IDL:omg.org/CosEventComm/PushConsumer:1.0"
    };

  public String[] _ids() {
    return __ids;
  }

  public abstract void push(org.omg.CORBA.Any data)
    throws org.omg.CosEventComm.Disconnected;

  public abstract void disconnect_push_consumer();

  public org.omg.CORBA.portable.MethodPointer[] _methods() {
    org.omg.CORBA.portable.MethodPointer[] _mp = new org.omg.CORBA.portable.MethodPointer[2];

    // push is method 0 and disconnect_push_consumer is method 1 of interface 0, matching the
    // static _execute cases.
    _mp[0] = new org.omg.CORBA.portable.MethodPointer("push", 0, 0);
    _mp[1] = new org.omg.CORBA.portable.MethodPointer("disconnect_push_consumer", 0, 1);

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
   * Returns true only when Disconnected was written into os; other outcomes return false, and an
   * unknown method_id raises MARSHAL.
   */
  public static boolean _execute(org.omg.CosEventComm.PushConsumer target, int method_id,
      org.omg.CORBA.portable.InputStream is,
      org.omg.CORBA.portable.OutputStream os)
  {
    switch (method_id) {
    case 0:
try {
        // The single in argument is read before the servant runs. push has no result, so a normal
        // reply writes nothing into os.
        target.push(is.read_any());
        return false;
} catch (org.omg.CosEventComm.Disconnected e) {
          org.omg.CosEventComm.DisconnectedHelper.write(os, e);
          return true;
}
    case 1:
      target.disconnect_push_consumer(); return false;
    default:
      throw new org.omg.CORBA.MARSHAL();
    }
  }

}
