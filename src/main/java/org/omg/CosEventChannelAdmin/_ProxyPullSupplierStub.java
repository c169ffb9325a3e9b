/*
 * Client-side proxy for a ProxyPullSupplier: each call either goes straight to a servant in the
 * same process or is marshalled into a request to the remote object. Every method repeats one
 * loop. When _is_local() holds, it borrows the servant through _servant_preinvoke, calls it, and
 * hands it back through _servant_postinvoke in a finally block. Otherwise it builds a request,
 * writes the arguments, invokes it and reads any results. A RemarshalException restarts the loop
 * so the request is sent again, and a user exception in the reply is matched by repository id and
 * rethrown as its typed exception, or as UNKNOWN when the id is not one the operation declares.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ProxyPullSupplierStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements ProxyPullSupplier {


	public String[] _ids() { return __ids; }

	/**
	 * Repository ids this reference answers to: the most derived interface first, then the
	 * PullSupplier interface it extends.
	 */
	private static final String[] __ids = {
		"IDL:omg.org/CosEventChannelAdmin/ProxyPullSupplier:1.0", 
		"IDL:omg.org/CosEventComm/PullSupplier:1.0", };

	public void connect_pull_consumer (org.omg.CosEventComm.PullConsumer pull_consumer) throws org.omg.CosEventChannelAdmin.AlreadyConnected {
		while (true) {
			if (this._is_local()) {
				// A null ServantObject means the local servant could not be used for this call, so
				// the loop starts over and checks _is_local() again.
				ServantObject _so = _servant_preinvoke("connect_pull_consumer", _ob_opsClass);
				if (_so == null) continue;
				ProxyPullSupplierOperations _self = (ProxyPullSupplierOperations) _so.servant;
				try {
					_self.connect_pull_consumer(pull_consumer);
				} finally {
					_servant_postinvoke(_so);
				}
				return;
			}
			OutputStream _os = null;
			InputStream _is = null;
			try {
				// The true flag asks for a reply, so _invoke waits for it, and AlreadyConnected
				// can come back as an ApplicationException.
				_os = _request("connect_pull_consumer", true);
				org.omg.CosEventComm.PullConsumerHelper.write(_os,pull_consumer);
				_is = _invoke(_os);
				return;
			} catch(RemarshalException _e) {
				// the request is sent again
			} catch(ApplicationException _ax) {
				String _id = _ax.getId();
				_is = _ax.getInputStream();
				// The exception's stream is positioned at the marshalled exception; only a
				// matching repository id lets the helper unmarshal it as AlreadyConnected.
				if (_id.equals(org.omg.CosEventChannelAdmin.AlreadyConnectedHelper.id())) {
					throw org.omg.CosEventChannelAdmin.AlreadyConnectedHelper.read(_is);
				}
				throw new UNKNOWN("Unexpected User Exception: " + _id);
			} finally {
				// Runs on every exit, including the retry path, so each attempt's reply is
				// released before the next one; _is is still null here when no reply was received.
				_releaseReply(_is);
			}
		}
	}



	public org.omg.CORBA.Any pull () throws org.omg.CosEventComm.Disconnected {
		while (true) {
			if (this._is_local()) {
				ServantObject _so = _servant_preinvoke("pull", _ob_opsClass);
				if (_so == null) continue;
				ProxyPullSupplierOperations _self = (ProxyPullSupplierOperations) _so.servant;
				try {
					return _self.pull();
				} finally {
					_servant_postinvoke(_so);
				}
			}
			OutputStream _os = null;
			InputStream _is = null;
			try {
				_os = _request("pull", true);
				_is = _invoke(_os);
				org.omg.CORBA.Any _result;
				// The reply body of pull carries only the Any result.
				_result = _is.read_any();
				return _result;
			} catch(RemarshalException _e) {
				// the request is sent again
			} catch(ApplicationException _ax) {
				String _id = _ax.getId();
				_is = _ax.getInputStream();
				if (_id.equals(org.omg.CosEventComm.DisconnectedHelper.id())) {
					throw org.omg.CosEventComm.DisconnectedHelper.read(_is);
				}
				throw new UNKNOWN("Unexpected User Exception: " + _id);
			} finally {
				_releaseReply(_is);
			}
		}
	}



	public org.omg.CORBA.Any try_pull (org.omg.CORBA.BooleanHolder has_event)
			throws org.omg.CosEventComm.Disconnected {
		while (true) {
			if (this._is_local()) {
				ServantObject _so = _servant_preinvoke("try_pull", _ob_opsClass);
				if (_so == null) continue;
				ProxyPullSupplierOperations _self = (ProxyPullSupplierOperations) _so.servant;
				try {
					// Locally the caller's holder goes straight to the servant, which sets
					// has_event itself instead of through a stream.
					return _self.try_pull(has_event);
				} finally {
					_servant_postinvoke(_so);
				}
			}
			OutputStream _os = null;
			InputStream _is = null;
			try {
				_os = _request("try_pull", true);
				_is = _invoke(_os);
				org.omg.CORBA.Any _result;
				// Results are read in marshalling order: the Any return value first, then the
				// boolean for the has_event out parameter. has_event must be non-null, or the
				// assignment throws NullPointerException after the reply was read.
				_result = _is.read_any();
				has_event.value = _is.read_boolean();
				return _result;
			} catch(RemarshalException _e) {
				// the request is sent again
			} catch(ApplicationException _ax) {
				String _id = _ax.getId();
				_is = _ax.getInputStream();
				if (_id.equals(org.omg.CosEventComm.DisconnectedHelper.id())) {
					throw org.omg.CosEventComm.DisconnectedHelper.read(_is);
				}
				throw new UNKNOWN("Unexpected User Exception: " + _id);
			} finally {
				_releaseReply(_is);
			}
		}
	}



	public void disconnect_pull_supplier () {
		while (true) {
			if (this._is_local()) {
				ServantObject _so = _servant_preinvoke("disconnect_pull_supplier", _ob_opsClass);
				if (_so == null) continue;
				ProxyPullSupplierOperations _self = (ProxyPullSupplierOperations) _so.servant;
				try {
					_self.disconnect_pull_supplier();
				} finally {
					_servant_postinvoke(_so);
				}
				return;
			}
			OutputStream _os = null;
			InputStream _is = null;
			try {
				_os = _request("disconnect_pull_supplier", true);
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
	public static final Class _ob_opsClass = org.omg.CosEventChannelAdmin.ProxyPullSupplierOperations.class;
}
