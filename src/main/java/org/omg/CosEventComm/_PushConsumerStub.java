/*
 * Client-side proxy for a push consumer that forwards push and disconnect_push_consumer either
 * over the ORB or directly to a collocated servant. Both methods loop until they return or throw:
 * a RemarshalException on the remote path, or a null ServantObject on the local path, restarts the
 * loop, which asks _is_local again. On the remote path push can raise Disconnected, recognised by
 * its repository id, and any other user exception id becomes UNKNOWN.
 */
package org.omg.CosEventComm;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class _PushConsumerStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements org.omg.CosEventComm.PushConsumer
{

       /**
        * Single repository id that _ids reports for this stub's interface.
        */
       private static final String[]  _ob_ids_ = {
       "IDL:omg.org/CosEventComm/PushConsumer:1.0"
       };

       public String[] _ids ()
       {
              return _ob_ids_;
       }

       public void push (org.omg.CORBA.Any data)
            throws org.omg.CosEventComm.Disconnected
       {
            while(true)
            {
                if (!this._is_local())
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = _request("push", true);
                        // The Any argument has to be written into the request stream after
                        // _request and before _invoke, since _invoke sends what has been
                        // marshalled so far.
                        out.write_any (data);
                        in = _invoke (out);
                        // Nothing is read from the reply because push returns void; reaching here
                        // means the call completed without an exception.
                        return;
                    }
                    catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                    {
                        String _ob_id = _ob_aex.getId ();
                        in = _ob_aex.getInputStream ();
                        // Disconnected is the only user exception declared for push, so its id is
                        // the only one checked before falling back to UNKNOWN.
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
                             // Releases the reply whether the call returned, threw or is being
                             // retried after a remarshal.
                             _releaseReply (in);
                    }
                }
                else
                {
                    // collocated servant: call it directly
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("push", _ob_opsClass);
                    if (_so == null)
                    {
                        continue;
                    }
                    PushConsumerOperations _self = (PushConsumerOperations) _so.servant;
                    try
                    {
                        // The same Any instance goes to the local servant, with no marshalling
                        // step in between.
                        _self.push (data);
                        return;
                    }
                    finally
                    {
                        _servant_postinvoke (_so);
                    }
                }
            } // while
        } // push

       public void disconnect_push_consumer ()
       {
            while(true)
            {
                if (!this._is_local())
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = _request("disconnect_push_consumer", true);
                        in = _invoke (out);
                        return;
                    }
                    catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                    {
                        String _ob_id = _ob_aex.getId ();
                        in = _ob_aex.getInputStream ();
                          // No user exceptions are declared for this operation, so any id received
                          // becomes UNKNOWN.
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
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("disconnect_push_consumer", _ob_opsClass);
                    if (_so == null)
                    {
                        continue;
                    }
                    PushConsumerOperations _self = (PushConsumerOperations) _so.servant;
                    try
                    {
                        _self.disconnect_push_consumer ();
                        return;
                    }
                    finally
                    {
                        _servant_postinvoke (_so);
                    }
                }
            } // while
        } // disconnect_push_consumer

     /**
      * Expected type for _servant_preinvoke, matching the PushConsumerOperations cast on the
      * returned servant.
      */
     public static final java.lang.Class _ob_opsClass = org.omg.CosEventComm.PushConsumerOperations.class;

} // class _PushConsumerStub
