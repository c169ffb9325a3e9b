/*
 * Client-side proxy for the typed consumer admin: each operation either marshals a request through
 * the ORB delegate to a remote target or, when the target is collocated, calls the servant's
 * operations directly. Remote calls write any Key argument, invoke, and decode the reply with the
 * result type's helper; declared user exceptions are rebuilt from the reply and any other becomes
 * UNKNOWN. Both paths retry by calling the same method again.
 */
package org.omg.CosTypedEventChannelAdmin;

public class _TypedConsumerAdminStub extends org.omg.CORBA.portable.ObjectImpl
	implements org.omg.CosTypedEventChannelAdmin.TypedConsumerAdmin
{
	/**
	 * Repository ids reported by _ids, most-derived first; listing the base ConsumerAdmin id lets
	 * type checks for either interface match this stub.
	 */
	private static final String [] ids = {"IDL:omg.org/CosTypedEventChannelAdmin/TypedConsumerAdmin:1.0","IDL:omg.org/CosEventChannelAdmin/ConsumerAdmin:1.0"};
	public String [] _ids()
	{
		return ids;
	}
	public org.omg.CosEventChannelAdmin.ProxyPushSupplier obtain_push_supplier()
	{
		if (!_is_local())
		{
			org.omg.CORBA.portable.OutputStream _output = null;
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				_output = _request("obtain_push_supplier", true);
				// _invoke sends the request and waits for the reply stream; it may throw the
				// RemarshalException or ApplicationException handled below.
				_input = _invoke(_output);
				org.omg.CosEventChannelAdmin.ProxyPushSupplier _result = org.omg.CosEventChannelAdmin.ProxyPushSupplierHelper.read(_input);
				return _result;
			}
			catch (org.omg.CORBA.portable.RemarshalException _exception)
			{
				// The ORB asked for the request to be sent again, so the whole call repeats
				// through recursion.
				return obtain_push_supplier();
			}
			catch (org.omg.CORBA.portable.ApplicationException _exception)
			{
				String _exception_id = _exception.getId();
				// The reply stream is kept so the finally block releases it; this operation
				// declares no user exceptions, so any id becomes UNKNOWN carrying that id.
				_input = _exception.getInputStream();
				throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _exception_id);
			}
			finally
			{
				// Runs on every exit path, handing the reply stream back to the ORB; _input is
				// still null if no reply arrived.
				_releaseReply(_input);
			}
		}
		else
		{
			// Asks for the collocated servant, checked against the operations interface; null
			// means it cannot be called directly now, so the method retries and tests _is_local
			// again.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("obtain_push_supplier", _ob_opsClass);
			if (_so == null)
				return obtain_push_supplier();
			org.omg.CosTypedEventChannelAdmin.TypedConsumerAdminOperations _self = (org.omg.CosTypedEventChannelAdmin.TypedConsumerAdminOperations) _so.servant;
			try
			{
				return _self.obtain_push_supplier();
			}
			finally
			{
				// Postinvoke must pair with each successful preinvoke, so it sits in finally and
				// runs even if the servant throws.
				_servant_postinvoke(_so);
			}
		}
	}
	public org.omg.CosEventChannelAdmin.ProxyPullSupplier obtain_pull_supplier()
	{
		if (!_is_local())
		{
			org.omg.CORBA.portable.OutputStream _output = null;
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				_output = _request("obtain_pull_supplier", true);
				_input = _invoke(_output);
				org.omg.CosEventChannelAdmin.ProxyPullSupplier _result = org.omg.CosEventChannelAdmin.ProxyPullSupplierHelper.read(_input);
				return _result;
			}
			catch (org.omg.CORBA.portable.RemarshalException _exception)
			{
				return obtain_pull_supplier();
			}
			catch (org.omg.CORBA.portable.ApplicationException _exception)
			{
				String _exception_id = _exception.getId();
				_input = _exception.getInputStream();
				throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _exception_id);
			}
			finally
			{
				_releaseReply(_input);
			}
		}
		else
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("obtain_pull_supplier", _ob_opsClass);
			if (_so == null)
				return obtain_pull_supplier();
			org.omg.CosTypedEventChannelAdmin.TypedConsumerAdminOperations _self = (org.omg.CosTypedEventChannelAdmin.TypedConsumerAdminOperations) _so.servant;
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
	public org.omg.CosTypedEventChannelAdmin.TypedProxyPullSupplier obtain_typed_pull_supplier(String uses_interface) throws org.omg.CosTypedEventChannelAdmin.InterfaceNotSupported
	{
		if (!_is_local())
		{
			org.omg.CORBA.portable.OutputStream _output = null;
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				_output = _request("obtain_typed_pull_supplier", true);
				// The interface name is marshaled as a Key, the argument type the operation
				// declares; a retry sends the same uses_interface again.
				org.omg.CosTypedEventChannelAdmin.KeyHelper.write(_output, uses_interface);
				_input = _invoke(_output);
				org.omg.CosTypedEventChannelAdmin.TypedProxyPullSupplier _result = org.omg.CosTypedEventChannelAdmin.TypedProxyPullSupplierHelper.read(_input);
				return _result;
			}
			catch (org.omg.CORBA.portable.RemarshalException _exception)
			{
				return obtain_typed_pull_supplier(uses_interface);
			}
			catch (org.omg.CORBA.portable.ApplicationException _exception)
			{
				String _exception_id = _exception.getId();
				_input = _exception.getInputStream();
				// InterfaceNotSupported is the only declared user exception here; its id selects
				// the helper that reads the exception body, so the caller gets a typed exception.
				if (_exception_id.equals(org.omg.CosTypedEventChannelAdmin.InterfaceNotSupportedHelper.id()))
					throw org.omg.CosTypedEventChannelAdmin.InterfaceNotSupportedHelper.read(_input);
				throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _exception_id);
			}
			finally
			{
				_releaseReply(_input);
			}
		}
		else
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("obtain_typed_pull_supplier", _ob_opsClass);
			if (_so == null)
				return obtain_typed_pull_supplier(uses_interface);
			org.omg.CosTypedEventChannelAdmin.TypedConsumerAdminOperations _self = (org.omg.CosTypedEventChannelAdmin.TypedConsumerAdminOperations) _so.servant;
			try
			{
				return _self.obtain_typed_pull_supplier(uses_interface);
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}
	public org.omg.CosEventChannelAdmin.ProxyPushSupplier obtain_typed_push_supplier(String supported_interface) throws org.omg.CosTypedEventChannelAdmin.NoSuchImplementation
	{
		if (!_is_local())
		{
			org.omg.CORBA.portable.OutputStream _output = null;
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				_output = _request("obtain_typed_push_supplier", true);
				org.omg.CosTypedEventChannelAdmin.KeyHelper.write(_output, supported_interface);
				_input = _invoke(_output);
				// Unlike the typed pull variant, the result is an untyped ProxyPushSupplier,
				// decoded with the CosEventChannelAdmin helper.
				org.omg.CosEventChannelAdmin.ProxyPushSupplier _result = org.omg.CosEventChannelAdmin.ProxyPushSupplierHelper.read(_input);
				return _result;
			}
			catch (org.omg.CORBA.portable.RemarshalException _exception)
			{
				return obtain_typed_push_supplier(supported_interface);
			}
			catch (org.omg.CORBA.portable.ApplicationException _exception)
			{
				String _exception_id = _exception.getId();
				_input = _exception.getInputStream();
				// NoSuchImplementation is the one declared user exception; anything else falls
				// through to UNKNOWN.
				if (_exception_id.equals(org.omg.CosTypedEventChannelAdmin.NoSuchImplementationHelper.id()))
					throw org.omg.CosTypedEventChannelAdmin.NoSuchImplementationHelper.read(_input);
				throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _exception_id);
			}
			finally
			{
				_releaseReply(_input);
			}
		}
		else
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("obtain_typed_push_supplier", _ob_opsClass);
			if (_so == null)
				return obtain_typed_push_supplier(supported_interface);
			org.omg.CosTypedEventChannelAdmin.TypedConsumerAdminOperations _self = (org.omg.CosTypedEventChannelAdmin.TypedConsumerAdminOperations) _so.servant;
			try
			{
				return _self.obtain_typed_push_supplier(supported_interface);
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}
	// Operations interface used to dispatch collocated calls
	public static final Class _ob_opsClass = org.omg.CosTypedEventChannelAdmin.TypedConsumerAdminOperations.class;
}
