/*
 * Client-side proxy for an EventChannel reference, exposing three operations: fetching the
 * consumer admin, fetching the supplier admin and destroying the channel. Each call loops until it
 * completes. It sends a marshalled request when the target is remote and calls the co-located
 * servant through EventChannelOperations when it is local. A remarshal request or a refused local
 * dispatch sends control round the loop again, while any user exception in a reply becomes CORBA
 * UNKNOWN carrying the exception's repository id. The static __ids array and _ob_opsClass give the
 * stub its type identity and the interface used for local calls.
 */
package org.omg.CosEventChannelAdmin;

public class _EventChannelStub extends org.omg.CORBA.portable.ObjectImpl implements org.omg.CosEventChannelAdmin.EventChannel
{




    // obtain the consumer admin
    public org.omg.CosEventChannelAdmin.ConsumerAdmin for_consumers()
    {
        // Each pass re-runs _is_local, so a retry after remarshalling or a refused local dispatch
        // chooses its path afresh.
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _os = null;
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    _os = _request("for_consumers", true);
                    // start invocation
                    _is = _invoke(_os);
                    // The ConsumerAdmin reference is unmarshalled while the reply is still held;
                    // the finally block releases it only after this read.
                    return org.omg.CosEventChannelAdmin.ConsumerAdminHelper.read(_is);
                }
                catch (org.omg.CORBA.portable.RemarshalException _rm)
                {
                    // the request has to be sent again
                }
                catch (org.omg.CORBA.portable.ApplicationException _ex)
                {
                    String _id = _ex.getId();
                    _is = _ex.getInputStream();
                    // for_consumers declares no user exceptions, so any application exception is
                    // reported as UNKNOWN with the reply's repository id in the message.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("for_consumers", _EventChannelStub._ob_opsClass);
                // A null ServantObject means local dispatch was refused for now; continue retries
                // from the top of the loop.
                if (_so == null) continue;
                org.omg.CosEventChannelAdmin.EventChannelOperations _self =
                        (org.omg.CosEventChannelAdmin.EventChannelOperations)_so.servant;
                try
                {
                    return _self.for_consumers();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    // obtain the supplier admin
    public org.omg.CosEventChannelAdmin.SupplierAdmin for_suppliers()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _os = null;
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    // No parameters are written, so the request goes straight to _invoke.
                    _os = _request("for_suppliers", true);
                    // start invocation
                    _is = _invoke(_os);
                    return org.omg.CosEventChannelAdmin.SupplierAdminHelper.read(_is);
                }
                catch (org.omg.CORBA.portable.RemarshalException _rm)
                {
                    // the request has to be sent again
                }
                catch (org.omg.CORBA.portable.ApplicationException _ex)
                {
                    String _id = _ex.getId();
                    _is = _ex.getInputStream();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("for_suppliers", _EventChannelStub._ob_opsClass);
                if (_so == null) continue;
                org.omg.CosEventChannelAdmin.EventChannelOperations _self =
                        (org.omg.CosEventChannelAdmin.EventChannelOperations)_so.servant;
                try
                {
                    return _self.for_suppliers();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    // destroy the channel
    public void destroy()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _os = null;
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    // destroy returns nothing, so the reply stream is never read; it is still kept
                    // in _is so the finally block can release it.
                    _os = _request("destroy", true);
                    // start invocation
                    _is = _invoke(_os);
                    return;
                }
                catch (org.omg.CORBA.portable.RemarshalException _rm)
                {
                    // the request has to be sent again
                }
                catch (org.omg.CORBA.portable.ApplicationException _ex)
                {
                    String _id = _ex.getId();
                    _is = _ex.getInputStream();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("destroy", _EventChannelStub._ob_opsClass);
                if (_so == null) continue;
                org.omg.CosEventChannelAdmin.EventChannelOperations _self =
                        (org.omg.CosEventChannelAdmin.EventChannelOperations)_so.servant;
                try
                {
                    // The return sits inside try, so _servant_postinvoke runs after destroy either
                    // finishes or throws.
                    _self.destroy();
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    // Type-specific CORBA::Object operations
    private static final String[] __ids = {
            "IDL:omg.org/CosEventChannelAdmin/EventChannel:1.0"};

    /**
     * Returns the static array itself, holding the single EventChannel repository id.
     */
    public String[] _ids()
    {
        return __ids;
    }


    // Operations interface used for calls on a local servant
    public static final Class _ob_opsClass = org.omg.CosEventChannelAdmin.EventChannelOperations.class;

}
