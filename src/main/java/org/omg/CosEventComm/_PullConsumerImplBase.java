/*
 * Server-side base for PullConsumer servants. The ORB calls _methods to learn the operation names,
 * then calls _execute with a MethodPointer. That call is routed to the static _execute and on to
 * the abstract disconnect_pull_consumer that a subclass supplies.
 */
package org.omg.CosEventComm;

public abstract class _PullConsumerImplBase extends com.inprise.vbroker.CORBA.portable.Skeleton
  implements org.omg.CosEventComm.PullConsumer

{
  protected org.omg.CosEventComm.PullConsumer _wrapper;

  // constructors
  protected _PullConsumerImplBase(String objectName) {
    super(objectName);
  }

  public _PullConsumerImplBase() {
    super();
  }

  public org.omg.CosEventComm.PullConsumer _this() {
    return (org.omg.CosEventComm.PullConsumer)this;
  }


  /**
   * Falls back to a fixed text naming the interface when the base toString throws a CORBA system
   * exception.
   */
  public String toString() {
    try {
      return super.toString();
    } catch (org.omg.CORBA.SystemException ex) {
      return "Unbound instance of org.omg.CosEventComm.PullConsumer";
    }
  }

  private static String[] __ids = {
    "IDL:omg.org/CosEventComm/PullConsumer:1.0"
    };

  public String[] _ids() {
    return __ids;
  }

  public abstract void disconnect_pull_consumer();

  /**
   * The one pointer is interface 0, method 0, matching the only cases accepted by the two _execute
   * methods.
   */
  public org.omg.CORBA.portable.MethodPointer[] _methods() {
    org.omg.CORBA.portable.MethodPointer[] _mp = new org.omg.CORBA.portable.MethodPointer[1];

    _mp[0] = new org.omg.CORBA.portable.MethodPointer("disconnect_pull_consumer", 0, 0);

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
   * Returns false after a normal call, and an unknown method_id raises MARSHAL. No arguments are
   * read, since the operation takes none.
   */
  public static boolean _execute(org.omg.CosEventComm.PullConsumer target, int method_id,
      org.omg.CORBA.portable.InputStream is,
      org.omg.CORBA.portable.OutputStream os)
  {
    switch (method_id) {
    case 0:
      target.disconnect_pull_consumer(); return false;
    default:
      throw new org.omg.CORBA.MARSHAL();
    }
  }

}
