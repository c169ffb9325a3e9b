/*
 * Client stub for a remote PushSupplier. Its one operation, disconnect_push_supplier, sends a
 * request with no arguments, waits for the reply, and sends a new request whenever TRANSIENT is
 * thrown; other exceptions propagate.
 */
package org.omg.CosEventComm;

public class _st_PushSupplier extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements org.omg.CosEventComm.PushSupplier
{
  protected org.omg.CosEventComm.PushSupplier _wrapper;

  public org.omg.CosEventComm.PushSupplier _this() {
    return (org.omg.CosEventComm.PushSupplier)this;
  }

  private static String[] __ids = {
    "IDL:omg.org/CosEventComm/PushSupplier:1.0"
    };

  public String[] _ids() { return __ids; }

  public void disconnect_push_supplier() {
    while(true) {
      org.omg.CORBA.portable.OutputStream _output = this._request("disconnect_push_supplier", true);
      try {
        this._invoke(_output, null);
        return;
      } catch(org.omg.CORBA.TRANSIENT _rx) {
        // transient failure: retry the request
      }
    }
  }


}
