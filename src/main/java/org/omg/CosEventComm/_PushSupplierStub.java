/*
 * Client-side proxy for a push supplier with the single operation disconnect_push_supplier, sent
 * through the ORB or, when collocated, called on the local servant. The call loops until it
 * returns or throws, retrying on a RemarshalException or on a null ServantObject from
 * _servant_preinvoke.
 */
package org.omg.CosEventComm;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class _PushSupplierStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements org.omg.CosEventComm.PushSupplier
{

       private static final String[]  _ob_ids_ = {
       "IDL:omg.org/CosEventComm/PushSupplier:1.0"
       };

       public String[] _ids ()
       {
              return _ob_ids_;
       }

       public void disconnect_push_supplier ()
       {
            while(true)
            {
                if (!this._is_local())
                {
                    InputStream in = null;
                    try
                    {
                        // A reply is requested even though nothing is read back, so the call waits
                        // for the server to finish and any exception it reports reaches the
                        // caller.
                        OutputStream out = _request("disconnect_push_supplier", true);
                        in = _invoke (out);
                        return;
                    }
                    catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                    {
                        String _ob_id = _ob_aex.getId ();
                        in = _ob_aex.getInputStream ();
                          // No user exception is declared, so any application exception id is
                          // turned into UNKNOWN.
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
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("disconnect_push_supplier", _ob_opsClass);
                    // Null means the servant couldn't be obtained locally; continue re-checks
                    // _is_local and may take the remote path instead.
                    if (_so == null)
                    {
                        continue;
                    }
                    PushSupplierOperations _self = (PushSupplierOperations) _so.servant;
                    try
                    {
                        _self.disconnect_push_supplier ();
                        return;
                    }
                    finally
                    {
                        _servant_postinvoke (_so);
                    }
                }
            } // while
        } // disconnect_push_supplier

     /**
      * The operations class that preinvoke checks the servant against.
      */
     public static final java.lang.Class _ob_opsClass = org.omg.CosEventComm.PushSupplierOperations.class;

} // class _PushSupplierStub
