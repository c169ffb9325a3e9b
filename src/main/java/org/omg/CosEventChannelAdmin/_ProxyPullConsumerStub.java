/*
 * Client-side proxy for a ProxyPullConsumer reference, used to pass a pull supplier to the proxy
 * consumer or to disconnect from it. connect_pull_supplier marshals its supplier argument and maps
 * two declared user exceptions back to their Java types; disconnect_pull_consumer carries no
 * arguments. Both methods follow the same loop. Remote calls go through _request, _invoke and
 * _releaseReply, and local calls go through _servant_preinvoke and _servant_postinvoke on
 * ProxyPullConsumerOperations. Remarshal requests and refused local dispatch both cause a retry.
 */
package org.omg.CosEventChannelAdmin;

public class _ProxyPullConsumerStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements org.omg.CosEventChannelAdmin.ProxyPullConsumer
{


    //  Connects a pull supplier to the proxy consumer. AlreadyConnected and
    //  TypeError replies are rethrown as those exceptions.
    public void connect_pull_supplier(org.omg.CosEventComm.PullSupplier pull_supplier) throws org.omg.CosEventChannelAdmin.AlreadyConnected, org.omg.CosEventChannelAdmin.TypeError
    {
        // The loop exits only by returning or throwing; a RemarshalException is swallowed so the
        // request is rebuilt and resent.
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _os = null;
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    // The request must be created before the argument is written into its stream,
                    // and the stream must be complete before _invoke sends it.
                    _os = _request("connect_pull_supplier", true);
                    // write parms buffer
                    org.omg.CosEventComm.PullSupplierHelper.write(_os, pull_supplier);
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
                    // The exception's reply stream holds the marshalled user exception; keeping it
                    // in _is lets the helpers below decode it and lets finally still release it.
                    _is = _ex.getInputStream();
                    // The reply id is compared against each declared exception's repository id in
                    // turn; an id matching neither falls through to UNKNOWN.
                    if (_id.equals(org.omg.CosEventChannelAdmin.AlreadyConnectedHelper.id()))
                    {
                        throw org.omg.CosEventChannelAdmin.AlreadyConnectedHelper.read(_is);
                    }
                    if (_id.equals(org.omg.CosEventChannelAdmin.TypeErrorHelper.id()))
                    {
                        throw org.omg.CosEventChannelAdmin.TypeErrorHelper.read(_is);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("connect_pull_supplier", _ProxyPullConsumerStub._ob_opsClass);
                if (_so == null) continue;
                org.omg.CosEventChannelAdmin.ProxyPullConsumerOperations _self =
                        (org.omg.CosEventChannelAdmin.ProxyPullConsumerOperations)_so.servant;
                try
                {
                    // Locally the servant receives the same supplier reference directly, with no
                    // marshalling, and its AlreadyConnected or TypeError propagate uncaught.
                    _self.connect_pull_supplier(pull_supplier);
                    return;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }

            }
        }
    }


    //  Disconnects from the proxy consumer. No arguments are required, and no
    //  result is expected.
    public void disconnect_pull_consumer()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream _os = null;
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    _os = _request("disconnect_pull_consumer", true);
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("disconnect_pull_consumer", _ProxyPullConsumerStub._ob_opsClass);
                if (_so == null) continue;
                // The servant is cast to ProxyPullConsumerOperations but held as the base
                // PullConsumerOperations, which is enough for disconnect_pull_consumer.
                org.omg.CosEventComm.PullConsumerOperations _self =
                        (org.omg.CosEventChannelAdmin.ProxyPullConsumerOperations)_so.servant;
                try
                {
                    _self.disconnect_pull_consumer();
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
            "IDL:omg.org/CosEventChannelAdmin/ProxyPullConsumer:1.0", "IDL:omg.org/CosEventComm/PullConsumer:1.0"};

    /**
     * The array lists the ProxyPullConsumer id first and the inherited PullConsumer id second, so
     * the stub reports both types.
     */
    public String[] _ids()
    {
        return __ids;
    }


    // Operations interface used for calls on a local servant
    public static final Class _ob_opsClass = org.omg.CosEventChannelAdmin.ProxyPullConsumerOperations.class;

}
