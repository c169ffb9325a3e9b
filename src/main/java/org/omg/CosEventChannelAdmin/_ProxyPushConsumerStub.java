/*
 * Client-side proxy for a ProxyPushConsumer, through which a supplier connects and pushes Any
 * events. Each operation uses the same retry loop. A servant in the same process is called
 * directly between _servant_preinvoke and _servant_postinvoke. A remote one gets a marshalled
 * request whose reply is awaited, and a RemarshalException sends it again. Declared user
 * exceptions are rebuilt from the reply by their repository id; anything else becomes UNKNOWN.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ProxyPushConsumerStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements ProxyPushConsumer {


	public String[] _ids() { return __ids; }

	/**
	 * Repository ids this reference answers to: the most derived interface first, then the
	 * PushConsumer interface it extends.
	 */
	private static final String[] __ids = {
		"IDL:omg.org/CosEventChannelAdmin/ProxyPushConsumer:1.0", 
		"IDL:omg.org/CosEventComm/PushConsumer:1.0", };

	public void connect_push_supplier (org.omg.CosEventComm.PushSupplier push_supplier) throws org.omg.CosEventChannelAdmin.AlreadyConnected {
		while (true) {
			if (this._is_local()) {
				ServantObject _so = _servant_preinvoke("connect_push_supplier", _ob_opsClass);
				// A null ServantObject sends the loop around again so _is_local() is re-checked
				// rather than calling a servant that was not handed out.
				if (_so == null) continue;
				ProxyPushConsumerOperations _self = (ProxyPushConsumerOperations) _so.servant;
				try {
					_self.connect_push_supplier(push_supplier);
				} finally {
					_servant_postinvoke(_so);
				}
				return;
			}
			OutputStream _os = null;
			InputStream _is = null;
			try {
				_os = _request("connect_push_supplier", true);
				// The supplier reference, marshalled by its helper, is the only argument.
				org.omg.CosEventComm.PushSupplierHelper.write(_os,push_supplier);
				_is = _invoke(_os);
				return;
			} catch(RemarshalException _e) {
				// the request is sent again
			} catch(ApplicationException _ax) {
				String _id = _ax.getId();
				_is = _ax.getInputStream();
				if (_id.equals(org.omg.CosEventChannelAdmin.AlreadyConnectedHelper.id())) {
					throw org.omg.CosEventChannelAdmin.AlreadyConnectedHelper.read(_is);
				}
				throw new UNKNOWN("Unexpected User Exception: " + _id);
			} finally {
				_releaseReply(_is);
			}
		}
	}



	public void push (org.omg.CORBA.Any data) throws org.omg.CosEventComm.Disconnected {
		while (true) {
			if (this._is_local()) {
				ServantObject _so = _servant_preinvoke("push", _ob_opsClass);
				if (_so == null) continue;
				ProxyPushConsumerOperations _self = (ProxyPushConsumerOperations) _so.servant;
				try {
					_self.push(data);
				} finally {
					_servant_postinvoke(_so);
				}
				return;
			}
			OutputStream _os = null;
			InputStream _is = null;
			try {
				_os = _request("push", true);
				// The Any is written as is; it carries its own type code, so no helper is needed
				// for the event value.
				_os.write_any(data);
				_is = _invoke(_os);
				return;
			} catch(RemarshalException _e) {
				// the request is sent again
			} catch(ApplicationException _ax) {
				String _id = _ax.getId();
				_is = _ax.getInputStream();
				// Disconnected is the only user exception push declares; any other id falls
				// through to UNKNOWN.
				if (_id.equals(org.omg.CosEventComm.DisconnectedHelper.id())) {
					throw org.omg.CosEventComm.DisconnectedHelper.read(_is);
				}
				throw new UNKNOWN("Unexpected User Exception: " + _id);
			} finally {
				// Runs for every attempt, including retries after RemarshalException, so each
				// reply is released before the request is rebuilt.
				_releaseReply(_is);
			}
		}
	}



	public void disconnect_push_consumer () {
		while (true) {
			if (this._is_local()) {
				ServantObject _so = _servant_preinvoke("disconnect_push_consumer", _ob_opsClass);
				if (_so == null) continue;
				ProxyPushConsumerOperations _self = (ProxyPushConsumerOperations) _so.servant;
				try {
					_self.disconnect_push_consumer();
				} finally {
					_servant_postinvoke(_so);
				}
				return;
			}
			OutputStream _os = null;
			InputStream _is = null;
			try {
				_os = _request("disconnect_push_consumer", true);
				_is = _invoke(_os);
				return;
			} catch(RemarshalException _e) {
				// the request is sent again
			} catch(ApplicationException _ax) {
				String _id = _ax.getId();
				_is = _ax.getInputStream();
				// This operation declares no user exception, so any ApplicationException is
				// reported as UNKNOWN.
				throw new UNKNOWN("Unexpected User Exception: " + _id);
			} finally {
				_releaseReply(_is);
			}
		}
	}




	/**
	 * Operations interface passed to _servant_preinvoke; the local servant is cast to it before
	 * the call.
	 */
	public static final Class _ob_opsClass = org.omg.CosEventChannelAdmin.ProxyPushConsumerOperations.class;
}
