/*
 * Client-side proxy for a pull supplier: each operation either marshals a request through the ORB
 * and unmarshals the reply, or, when the reference is collocated, hands the call straight to the
 * local servant. Each method spins in a while(true) loop, so a RemarshalException on the remote
 * path, or a null servant on the local path, retries from the top and re-checks locality. Remote
 * user exceptions are matched by repository id against Disconnected, and any other id surfaces as
 * the system exception UNKNOWN. The reply stream is released in a finally block on every exit,
 * including retries.
 */
package org.omg.CosEventComm;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class _PullSupplierStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements org.omg.CosEventComm.PullSupplier
{

       /**
        * Repository id of the interface this stub speaks for; _ids returns it so the ORB can
        * answer type queries such as _is_a.
        */
       private static final String[]  _ob_ids_ = {
       "IDL:omg.org/CosEventComm/PullSupplier:1.0"
       };

       public String[] _ids ()
       {
              return _ob_ids_;
       }

       public org.omg.CORBA.Any pull ()
            throws org.omg.CosEventComm.Disconnected
       {
            // The loop only exits by return or throw; a caught RemarshalException falls through to
            // the next iteration and re-sends the request.
            while(true)
            {
                if (!this._is_local())
                {
                    InputStream in = null;
                    try
                    {
                        // The true flag asks for a reply, which is needed because pull returns an
                        // Any.
                        OutputStream out = _request("pull", true);
                        in = _invoke (out);
                        org.omg.CORBA.Any _ob_result = in.read_any ();
                        return _ob_result;
                    }
                    catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                    {
                        // The exception carries the repository id of the user exception the server
                        // raised, and its stream holds that exception's body, which
                        // DisconnectedHelper.read decodes.
                        String _ob_id = _ob_aex.getId ();
                        in = _ob_aex.getInputStream ();
                        if (_ob_id.equals (org.omg.CosEventComm.DisconnectedHelper.id ()))
                        {
                          throw org.omg.CosEventComm.DisconnectedHelper.read (in);
                        }
                        else
                        {
                          throw new UNKNOWN ("Unexpected User Exception: " + _ob_id);
                        }
                    }
                    catch (org.omg.CORBA.portable.RemarshalException _ob_rm)
                    {
                    }
                    finally
                    {
                             // Runs on success, on a thrown exception and on the remarshal retry;
                             // in may still be null if _invoke never returned a stream.
                             _releaseReply (in);
                    }
                }
                else
                {
                    // collocated servant: call it directly
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("pull", _ob_opsClass);
                    // A null servant means the local call can't go ahead, for example because the
                    // reference is no longer collocated; continue re-enters the loop, where
                    // _is_local decides again.
                    if (_so == null)
                    {
                        continue;
                    }
                    PullSupplierOperations _self = (PullSupplierOperations) _so.servant;
                    try
                    {
                        org.omg.CORBA.Any _ob_result = _self.pull ();
                        return _ob_result;
                    }
                    finally
                    {
                        // Pairs with _servant_preinvoke above and runs even if the servant throws
                        // Disconnected.
                        _servant_postinvoke (_so);
                    }
                }
            } // while
        } // pull

       /**
        * Non-blocking variant: has_event is an out parameter, so the caller must pass a non-null
        * holder whose value is set from the reply.
        */
       public org.omg.CORBA.Any try_pull (org.omg.CORBA.BooleanHolder has_event)
            throws org.omg.CosEventComm.Disconnected
       {
            while(true)
            {
                if (!this._is_local())
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = _request("try_pull", true);
                        in = _invoke (out);
                        org.omg.CORBA.Any _ob_result = in.read_any ();
                        // Reply order follows the IDL signature: the returned Any comes first,
                        // then the out boolean; reading them in the other order would misdecode
                        // the stream.
                        has_event.value = in.read_boolean ();
                        return _ob_result;
                    }
                    catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                    {
                        String _ob_id = _ob_aex.getId ();
                        in = _ob_aex.getInputStream ();
                        if (_ob_id.equals (org.omg.CosEventComm.DisconnectedHelper.id ()))
                        {
                          throw org.omg.CosEventComm.DisconnectedHelper.read (in);
                        }
                        else
                        {
                          throw new UNKNOWN ("Unexpected User Exception: " + _ob_id);
                        }
                    }
                    catch (org.omg.CORBA.portable.RemarshalException _ob_rm)
                    {
                    }
                    finally
                    {
                             _releaseReply (in);
                    }
                }
                else
                {
                    // collocated servant: call it directly
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("try_pull", _ob_opsClass);
                    if (_so == null)
                    {
                        continue;
                    }
                    PullSupplierOperations _self = (PullSupplierOperations) _so.servant;
                    try
                    {
                        // The holder is passed through as is, so the servant sets has_event.value
                        // itself.
                        org.omg.CORBA.Any _ob_result = _self.try_pull (has_event);
                        return _ob_result;
                    }
                    finally
                    {
                        _servant_postinvoke (_so);
                    }
                }
            } // while
        } // try_pull

       public void disconnect_pull_supplier ()
       {
            while(true)
            {
                if (!this._is_local())
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = _request("disconnect_pull_supplier", true);
                        in = _invoke (out);
                        return;
                    }
                    catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                    {
                        String _ob_id = _ob_aex.getId ();
                        in = _ob_aex.getInputStream ();
                          // disconnect_pull_supplier declares no user exceptions, so every
                          // application exception id is reported as UNKNOWN.
                          throw new UNKNOWN ("Unexpected User Exception: " + _ob_id);
                    }
                    catch (org.omg.CORBA.portable.RemarshalException _ob_rm)
                    {
                    }
                    finally
                    {
                             _releaseReply (in);
                    }
                }
                else
                {
                    // collocated servant: call it directly
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("disconnect_pull_supplier", _ob_opsClass);
                    if (_so == null)
                    {
                        continue;
                    }
                    PullSupplierOperations _self = (PullSupplierOperations) _so.servant;
                    try
                    {
                        _self.disconnect_pull_supplier ();
                        return;
                    }
                    finally
                    {
                        _servant_postinvoke (_so);
                    }
                }
            } // while
        } // disconnect_pull_supplier

     /**
      * Expected type handed to _servant_preinvoke; it matches the PullSupplierOperations cast
      * applied to the returned servant.
      */
     public static final java.lang.Class _ob_opsClass = org.omg.CosEventComm.PullSupplierOperations.class;

} // class _PullSupplierStub
