/*
 * Client stub for a TypedEventChannel reference. Each of its three operations either sends a
 * request through the ORB and decodes the reply, or calls a servant in the same process that
 * _servant_preinvoke hands back. A retry after a RemarshalException or a missing local servant is
 * done by the method calling itself again, so locality is checked afresh on every attempt. No user
 * exceptions are declared, so any that a reply reports surfaces as UNKNOWN.
 */
package org.omg.CosTypedEventChannelAdmin;

public class _TypedEventChannelStub extends org.omg.CORBA.portable.ObjectImpl
	implements org.omg.CosTypedEventChannelAdmin.TypedEventChannel
{
	private static final String [] ids = {"IDL:omg.org/CosTypedEventChannelAdmin/TypedEventChannel:1.0"};
	public String [] _ids()
	{
		return ids;
	}
	public org.omg.CosTypedEventChannelAdmin.TypedConsumerAdmin for_consumers()
	{
		if (!_is_local())
		{
			org.omg.CORBA.portable.OutputStream _output = null;
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				_output = _request("for_consumers", true);
				_input = _invoke(_output);
				// The reply body is a single object reference, which the helper decodes into a
				// TypedConsumerAdmin.
				org.omg.CosTypedEventChannelAdmin.TypedConsumerAdmin _result = org.omg.CosTypedEventChannelAdmin.TypedConsumerAdminHelper.read(_input);
				return _result;
			}
			catch (org.omg.CORBA.portable.RemarshalException _exception)
			{
				// A remarshal is retried by recursion. This outer call's finally block still runs
				// after the nested call returns and releases this attempt's reply, which may be
				// null.
				return for_consumers();
			}
			catch (org.omg.CORBA.portable.ApplicationException _exception)
			{
				String _exception_id = _exception.getId();
				// The reply stream is kept so that the finally block releases it before UNKNOWN
				// propagates.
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
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("for_consumers", _ob_opsClass);
			// When no servant comes back, the method starts over and checks locality again, so the
			// call can fall back to the remote path.
			if (_so == null)
				return for_consumers();
			org.omg.CosTypedEventChannelAdmin.TypedEventChannelOperations _self = (org.omg.CosTypedEventChannelAdmin.TypedEventChannelOperations) _so.servant;
			try
			{
				return _self.for_consumers();
			}
			finally
			{
				// Paired with the preinvoke on every exit, including when the servant throws.
				_servant_postinvoke(_so);
			}
		}
	}
	public org.omg.CosTypedEventChannelAdmin.TypedSupplierAdmin for_suppliers()
	{
		if (!_is_local())
		{
			org.omg.CORBA.portable.OutputStream _output = null;
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				_output = _request("for_suppliers", true);
				_input = _invoke(_output);
				// Same flow as for_consumers, except that a TypedSupplierAdmin is decoded from the
				// reply.
				org.omg.CosTypedEventChannelAdmin.TypedSupplierAdmin _result = org.omg.CosTypedEventChannelAdmin.TypedSupplierAdminHelper.read(_input);
				return _result;
			}
			catch (org.omg.CORBA.portable.RemarshalException _exception)
			{
				return for_suppliers();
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
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("for_suppliers", _ob_opsClass);
			if (_so == null)
				return for_suppliers();
			org.omg.CosTypedEventChannelAdmin.TypedEventChannelOperations _self = (org.omg.CosTypedEventChannelAdmin.TypedEventChannelOperations) _so.servant;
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
	public void destroy()
	{
		if (!_is_local())
		{
			org.omg.CORBA.portable.OutputStream _output = null;
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				_output = _request("destroy", true);
				_input = _invoke(_output);
				return;
			}
			catch (org.omg.CORBA.portable.RemarshalException _exception)
			{
				// The retried call runs inside this catch. When it returns, the finally block
				// releases this attempt's reply and control leaves the void method normally.
				destroy();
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
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("destroy", _ob_opsClass);
			// Without a servant the call is redone recursively. The return below is reached either
			// way once the call finishes.
			if (_so == null)
				 destroy();
			else
			{
				org.omg.CosTypedEventChannelAdmin.TypedEventChannelOperations _self = (org.omg.CosTypedEventChannelAdmin.TypedEventChannelOperations) _so.servant;
				try
				{
					 _self.destroy();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
			return;
		}
	}
	// Operations interface used to dispatch collocated calls
	public static final Class _ob_opsClass = org.omg.CosTypedEventChannelAdmin.TypedEventChannelOperations.class;
}
