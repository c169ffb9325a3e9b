/*
 * Acts as the client-side proxy for a typed event channel factory. It runs each operation either
 * as a remote request or as a direct call on a servant in the same process. Each method loops and
 * checks _is_local on every pass. Remote calls write the arguments, invoke, and read a
 * TypedEventChannel or string sequence. Local calls borrow the servant between _servant_preinvoke
 * and _servant_postinvoke. A RemarshalException or a null ServantObject repeats the loop. Declared
 * user exceptions come from the untyped factory package and are rebuilt by repository id.
 */
package com.veltania.OBTypedEventChannelFactory;

public class _TypedEventChannelFactoryStub extends org.omg.CORBA.portable.ObjectImpl
    implements TypedEventChannelFactory
{

    public String[]
    _ids()
    {
        return __ids;
    }

    /**
     * The one repository id that this stub reports through _ids.
     */
    private static final String[] __ids =
    {
        "IDL:com.veltania/OBTypedEventChannelFactory/TypedEventChannelFactory:1.0",
    };

    /**
     * Given to _servant_preinvoke as the interface that the servant is cast to.
     */
    public final static java.lang.Class _ob_opsClass = TypedEventChannelFactoryOperations.class;

    public org.omg.CosTypedEventChannelAdmin.TypedEventChannel
    create_channel(String _ob_a0)
        throws com.veltania.OBEventChannelFactory.ChannelAlreadyExists
    {
        // Loops until the call returns or throws. Only a RemarshalException or a null
        // ServantObject causes another pass.
        while (true)
        {
            // This is checked again on every pass, so a retry can move to the other path.
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream out = null;
                org.omg.CORBA.portable.InputStream in = null;

                try
                {
                    // The true flag asks for a reply, which holds the typed channel or a user
                    // exception.
                    out = _request("create_channel", true);
                    // The channel id is the only argument and is written before _invoke.
                    out.write_string(_ob_a0);
                    in = _invoke(out);

                    // Reads the result with the typed channel helper, because this factory returns
                    // TypedEventChannel and not the untyped EventChannel.
                    org.omg.CosTypedEventChannelAdmin.TypedEventChannel _ob_r = org.omg.CosTypedEventChannelAdmin.TypedEventChannelHelper.read(in);

                    return _ob_r;
                }
                catch (org.omg.CORBA.portable.RemarshalException _ob_ex)
                {
                    // retry the request
                }
                catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                {
                    // The id in the reply decides which exception to rebuild from the reply
                    // stream.
                    String _ob_id = _ob_aex.getId();

                    in = _ob_aex.getInputStream();

                    // The expected id is the one for the exception class shared with the untyped
                    // factory.
                    if (_ob_id.equals(com.veltania.OBEventChannelFactory.ChannelAlreadyExistsHelper.id()))
                    {
                        throw com.veltania.OBEventChannelFactory.ChannelAlreadyExistsHelper.read(in);
                    }
                    else
                    {
                        // Reports any other user exception id through UNKNOWN, with the id in the
                        // message.
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _ob_id);
                    }
                }
                finally
                {
                    // This runs after the result or exception has been read, so the reply is
                    // released only after use. in is null when no reply arrived.
                    _releaseReply(in);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _ob_so;

                // A null ServantObject means direct dispatch is not possible on this pass.
                _ob_so = _servant_preinvoke("create_channel", _ob_opsClass);

                if (_ob_so == null)
                {
                   // Retrying checks _is_local again, so the call may go remote instead.
                   continue;
                }

                TypedEventChannelFactoryOperations _ob_self;
                // Calls the servant directly through the operations interface, so neither the
                // argument nor the result is marshalled.
                _ob_self = (TypedEventChannelFactoryOperations)_ob_so.servant;

                try
                {
                    return _ob_self.create_channel(_ob_a0);
                }
                finally
                {
                    // Matches the successful preinvoke, whether create_channel returns or throws.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Follows the same flow as create_channel but looks up an existing typed channel, and it maps
     * ChannelNotAvailable.
     */
    public org.omg.CosTypedEventChannelAdmin.TypedEventChannel
    get_channel_by_id(String _ob_a0)
        throws com.veltania.OBEventChannelFactory.ChannelNotAvailable
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream out = null;
                org.omg.CORBA.portable.InputStream in = null;

                try
                {
                    // The operation name must match the name in the server dispatcher's sorted
                    // table.
                    out = _request("get_channel_by_id", true);
                    out.write_string(_ob_a0);
                    in = _invoke(out);

                    // Reads the typed channel reference from the reply.
                    org.omg.CosTypedEventChannelAdmin.TypedEventChannel _ob_r = org.omg.CosTypedEventChannelAdmin.TypedEventChannelHelper.read(in);

                    return _ob_r;
                }
                catch (org.omg.CORBA.portable.RemarshalException _ob_ex)
                {
                    // retry the request
                }
                catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                {
                    String _ob_id = _ob_aex.getId();

                    in = _ob_aex.getInputStream();

                    // ChannelNotAvailable is the only user exception this lookup declares.
                    if (_ob_id.equals(com.veltania.OBEventChannelFactory.ChannelNotAvailableHelper.id()))
                    {
                        throw com.veltania.OBEventChannelFactory.ChannelNotAvailableHelper.read(in);
                    }
                    else
                    {
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _ob_id);
                    }
                }
                finally
                {
                    // Releases the reply after the result or the exception has been read from it.
                    _releaseReply(in);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _ob_so;

                _ob_so = _servant_preinvoke("get_channel_by_id", _ob_opsClass);

                if (_ob_so == null)
                {
                   // Loops back when no servant object is available.
                   continue;
                }

                TypedEventChannelFactoryOperations _ob_self;
                _ob_self = (TypedEventChannelFactoryOperations)_ob_so.servant;

                try
                {
                    return _ob_self.get_channel_by_id(_ob_a0);
                }
                finally
                {
                    // Runs even when the lookup throws ChannelNotAvailable.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Lists the channel ids. There are no arguments, so nothing follows _request.
     */
    public String[]
    get_channels()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream out = null;
                org.omg.CORBA.portable.InputStream in = null;

                try
                {
                    out = _request("get_channels", true);
                    in = _invoke(out);

                    // Reads the ids as a CORBA string sequence, the same type that the server
                    // writes.
                    String[] _ob_r = org.omg.CORBA.StringSeqHelper.read(in);

                    return _ob_r;
                }
                catch (org.omg.CORBA.portable.RemarshalException _ob_ex)
                {
                    // retry the request
                }
                catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                {
                    String _ob_id = _ob_aex.getId();

                    in = _ob_aex.getInputStream();

                    // This operation declares no user exceptions, so every ApplicationException
                    // becomes UNKNOWN.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _ob_id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _ob_so;

                _ob_so = _servant_preinvoke("get_channels", _ob_opsClass);

                if (_ob_so == null)
                {
                   // Retries the loop when the servant cannot be used directly.
                   continue;
                }

                TypedEventChannelFactoryOperations _ob_self;
                _ob_self = (TypedEventChannelFactoryOperations)_ob_so.servant;

                try
                {
                    // Returns the servant's array as it is, because no stream is involved.
                    return _ob_self.get_channels();
                }
                finally
                {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Asks the factory to shut down. The request expects a reply, so the caller waits for the
     * server's answer.
     */
    public void
    shutdown()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream out = null;
                org.omg.CORBA.portable.InputStream in = null;

                try
                {
                    out = _request("shutdown", true);
                    in = _invoke(out);

                    // The reply has no body, so nothing is read.
                    return;
                }
                catch (org.omg.CORBA.portable.RemarshalException _ob_ex)
                {
                    // retry the request
                }
                catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                {
                    String _ob_id = _ob_aex.getId();

                    in = _ob_aex.getInputStream();

                    // Any user exception here is undeclared and is reported as UNKNOWN.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _ob_id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _ob_so;

                _ob_so = _servant_preinvoke("shutdown", _ob_opsClass);

                if (_ob_so == null)
                {
                   // Loops back when the servant cannot be obtained.
                   continue;
                }

                TypedEventChannelFactoryOperations _ob_self;
                _ob_self = (TypedEventChannelFactoryOperations)_ob_so.servant;

                try
                {
                    _ob_self.shutdown();
                    // Returning here is needed because otherwise the while loop would call
                    // shutdown again.
                    return;
                }
                finally
                {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}
