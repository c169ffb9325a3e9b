/*
 * Client stub for a remote PushConsumer. push marshals the event Any into each new request and
 * treats Disconnected as the only expected user exception, while disconnect_push_consumer just
 * sends and waits for the reply. Both operations resend after TRANSIENT with no limit on attempts.
 */
package org.omg.CosEventComm;

public class _st_PushConsumer extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements org.omg.CosEventComm.PushConsumer
{
  protected org.omg.CosEventComm.PushConsumer _wrapper;

  public org.omg.CosEventComm.PushConsumer _this() {
    return (org.omg.CosEventComm.PushConsumer)this;
  }

  private static String[] __ids = {
    "IDL:omg.org/CosEventComm/PushConsumer:1.0"
    };

  public String[] _ids() { return __ids; }

  public void push(org.omg.CORBA.Any data) throws org.omg.CosEventComm.Disconnected {
    while(true) {
      // The request stream is rebuilt on every retry, so data is written again on each pass rather
      // than reused from a failed attempt.
      org.omg.CORBA.portable.OutputStream _output = this._request("push", true);
      _output.write_any(data);
      org.omg.CORBA.StringHolder _id = new org.omg.CORBA.StringHolder();
      try {
        org.omg.CORBA.portable.InputStream _input = this._invoke(_output, _id);
        // A normal reply to push has no body, so nothing is read before returning.
        if (_id.value != null) {
          if (_id.value.equals(org.omg.CosEventComm.DisconnectedHelper.id()))
            throw org.omg.CosEventComm.DisconnectedHelper.read(_input);
          else throw new org.omg.CORBA.MARSHAL("Unexpected User Exception: " + _id.value);
        } else return;
      } catch(org.omg.CORBA.TRANSIENT _rx) {
        // transient failure: retry the request
      }
    }
  }

  public void disconnect_push_consumer() {
    while(true) {
      org.omg.CORBA.portable.OutputStream _output = this._request("disconnect_push_consumer", true);
      try {
        this._invoke(_output, null);
        return;
      } catch(org.omg.CORBA.TRANSIENT _rx) {
        // transient failure: retry the request
      }
    }
  }


}
