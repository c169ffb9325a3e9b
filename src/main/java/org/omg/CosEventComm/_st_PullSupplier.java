/*
 * Client stub for a remote PullSupplier. Each operation builds a new request, invokes it, and
 * loops back to rebuild and resend whenever TRANSIENT is thrown. After _invoke, a non-null
 * repository id in the holder marks a user exception: Disconnected is read and rethrown, and any
 * other id becomes MARSHAL. Otherwise the reply is unmarshalled in the order the server skeleton
 * wrote it.
 */
package org.omg.CosEventComm;

public class _st_PullSupplier extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements org.omg.CosEventComm.PullSupplier
{
  protected org.omg.CosEventComm.PullSupplier _wrapper;

  public org.omg.CosEventComm.PullSupplier _this() {
    return (org.omg.CosEventComm.PullSupplier)this;
  }

  private static String[] __ids = {
    "IDL:omg.org/CosEventComm/PullSupplier:1.0"
    };

  public String[] _ids() { return __ids; }

  public org.omg.CORBA.Any pull() throws org.omg.CosEventComm.Disconnected {
    while(true) {
      org.omg.CORBA.portable.OutputStream _output = this._request("pull", true);
      // _invoke fills this holder with the user exception's repository id and leaves it null for a
      // normal reply.
      org.omg.CORBA.StringHolder _id = new org.omg.CORBA.StringHolder();
      try {
        org.omg.CORBA.portable.InputStream _input = this._invoke(_output, _id);
        // An exception id other than Disconnected cannot be decoded here, so it is reported as
        // MARSHAL with that id in the message.
        if (_id.value != null) {
          if (_id.value.equals(org.omg.CosEventComm.DisconnectedHelper.id()))
            throw org.omg.CosEventComm.DisconnectedHelper.read(_input);
          else throw new org.omg.CORBA.MARSHAL("Unexpected User Exception: " + _id.value);
        } else {
          org.omg.CORBA.Any data = _input.read_any();
          return data;
        }
      } catch(org.omg.CORBA.TRANSIENT _rx) {
        // transient failure: retry the request
      }
    }
  }

  public org.omg.CORBA.Any try_pull(org.omg.CORBA.BooleanHolder has_event) throws org.omg.CosEventComm.Disconnected {
    while(true) {
      org.omg.CORBA.portable.OutputStream _output = this._request("try_pull", true);
      org.omg.CORBA.StringHolder _id = new org.omg.CORBA.StringHolder();
      try {
        org.omg.CORBA.portable.InputStream _input = this._invoke(_output, _id);
        if (_id.value != null) {
          if (_id.value.equals(org.omg.CosEventComm.DisconnectedHelper.id()))
            throw org.omg.CosEventComm.DisconnectedHelper.read(_input);
          else throw new org.omg.CORBA.MARSHAL("Unexpected User Exception: " + _id.value);
        } else {
          org.omg.CORBA.Any data = _input.read_any();
          // The Any comes first and the flag second. has_event is the caller's holder and is
          // updated only on a normal reply.
          has_event.value = _input.read_boolean();
          return data;
        }
      } catch(org.omg.CORBA.TRANSIENT _rx) {
        // transient failure: retry the request
      }
    }
  }

  public void disconnect_pull_supplier() {
    while(true) {
      org.omg.CORBA.portable.OutputStream _output = this._request("disconnect_pull_supplier", true);
      try {
        this._invoke(_output, null);
        return;
      } catch(org.omg.CORBA.TRANSIENT _rx) {
        // transient failure: retry the request
      }
    }
  }


}
