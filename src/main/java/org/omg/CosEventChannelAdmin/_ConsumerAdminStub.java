/*
 * Client-side proxy for a ConsumerAdmin object reference: each operation either marshals a request
 * to a remote object or, when the target servant is in the same process, calls it directly through
 * its operations interface. Both operations share one pattern. A retry loop re-checks locality on
 * each pass, reply streams are released in finally blocks, and user exceptions become CORBA
 * UNKNOWN because neither operation declares any. _ids and _ob_opsClass supply the stub's type
 * identity and the type used for local calls.
 */
package org.omg.CosEventChannelAdmin;

public class _ConsumerAdminStub extends org.omg.CORBA.portable.ObjectImpl implements org.omg.CosEventChannelAdmin.ConsumerAdmin
{


    public org.omg.CosEventChannelAdmin.ProxyPushSupplier obtain_push_supplier()
    {
        // The loop exists only to retry: a RemarshalException or a null servant from preinvoke
        // falls through to the next pass, which tests again whether the target is local.
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _os = null;
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    // The true flag asks for a reply; the operation has no arguments, so the
                    // request is invoked straight away.
                    _os = _request("obtain_push_supplier", true);
                    // start invocation
                    _is = _invoke(_os);
                    // The returned reference is decoded from the reply before the finally block
                    // releases that reply stream.
                    return org.omg.CosEventChannelAdmin.ProxyPushSupplierHelper.read(_is);
                }
                catch (org.omg.CORBA.portable.RemarshalException _rm)
                {
                    // the request has to be sent again
                }
                catch (org.omg.CORBA.portable.ApplicationException _ex)
                {
                    String _id = _ex.getId();
                    // Reassigning _is makes the finally block release the exception's reply stream
                    // rather than the unset normal one.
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
                // Returns null when the local call cannot proceed now, in which case the loop goes
                // round again.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("obtain_push_supplier", _ConsumerAdminStub._ob_opsClass);
                if (_so == null) continue;
                org.omg.CosEventChannelAdmin.ConsumerAdminOperations _self =
                        (org.omg.CosEventChannelAdmin.ConsumerAdminOperations)_so.servant;
                try
                {
                    return _self.obtain_push_supplier();
                }
                finally
                {
                    // Runs even if the servant throws, so every successful preinvoke is paired
                    // with a postinvoke.
                    _servant_postinvoke(_so);
                }

            }
        }
    }

    /**
     * Same flow as obtain_push_supplier, differing only in the operation name and the helper that
     * reads the result.
     */
    public org.omg.CosEventChannelAdmin.ProxyPullSupplier obtain_pull_supplier()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _os = null;
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    _os = _request("obtain_pull_supplier", true);
                    // start invocation
                    _is = _invoke(_os);
                    return org.omg.CosEventChannelAdmin.ProxyPullSupplierHelper.read(_is);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("obtain_pull_supplier", _ConsumerAdminStub._ob_opsClass);
                if (_so == null) continue;
                org.omg.CosEventChannelAdmin.ConsumerAdminOperations _self =
                        (org.omg.CosEventChannelAdmin.ConsumerAdminOperations)_so.servant;
                try
                {
                    return _self.obtain_pull_supplier();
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
            "IDL:omg.org/CosEventChannelAdmin/ConsumerAdmin:1.0"};

    public String[] _ids()
    {
        return __ids;
    }


    // Operations interface used for calls on a local servant
    public static final Class _ob_opsClass = org.omg.CosEventChannelAdmin.ConsumerAdminOperations.class;

}
