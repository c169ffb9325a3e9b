/*
 * Client stub for a remote PullConsumer. disconnect_pull_consumer builds a fresh request on each
 * pass and resends it for as long as _invoke throws TRANSIENT; any other exception ends the call.
 */
package org.omg.CosEventComm;

public class _st_PullConsumer extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements org.omg.CosEventComm.PullConsumer
{
  protected org.omg.CosEventComm.PullConsumer _wrapper;

  public org.omg.CosEventComm.PullConsumer _this() {
    return (org.omg.CosEventComm.PullConsumer)this;
  }

  private static String[] __ids = {
    "IDL:omg.org/CosEventComm/PullConsumer:1.0"
    };

  public String[] _ids() { return __ids; }

  public void disconnect_pull_consumer() {
    while(true) {
      org.omg.CORBA.portable.OutputStream _output = this._request("disconnect_pull_consumer", true);
      try {
        this._invoke(_output, null);
        return;
      } catch(org.omg.CORBA.TRANSIENT _rx) {
        // transient failure: retry the request
      }
    }
  }


}
