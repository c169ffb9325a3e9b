/*
 * Client-side proxy for a ProxyPushSupplier object. Each operation either marshals a request
 * through the ORB or, when the target is co-located, calls the servant directly. A
 * RemarshalException, or a null servant from _servant_preinvoke, sends control back to the top of
 * the loop, where locality is tested again. Declared user exceptions in a remote reply are read
 * back by their helpers and rethrown, and any other id becomes CORBA UNKNOWN.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _ProxyPushSupplierStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements org.omg.CosEventChannelAdmin.ProxyPushSupplier {
	/**
	 * Repository ids this stub answers to, with the most specific interface first and then the
	 * inherited PushSupplier. _ids returns this same array, not a copy.
	 */
	private static final String _ob_ids_[] = { "IDL:omg.org/CosEventChannelAdmin/ProxyPushSupplier:1.0", "IDL:omg.org/CosEventComm/PushSupplier:1.0" };

	public String[] _ids() {
		return _ob_ids_;
	}

	public void connect_push_consumer(org.omg.CosEventComm.PushConsumer push_consumer) throws org.omg.CosEventChannelAdmin.AlreadyConnected, org.omg.CosEventChannelAdmin.TypeError {
		while (true) {
			if (!_is_local()) {
				InputStream is = null;
				try {
					// Passing true asks for a reply, so _invoke waits until the server answers or
					// raises an exception.
					OutputStream _os = _request("connect_push_consumer", true);
					org.omg.CosEventComm.PushConsumerHelper.write(_os, push_consumer);
					is = _invoke(_os);
					return;
				} catch (RemarshalException _rx) {
					// retry the request
				} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					is = _ax.getInputStream();
					// The reply's repository id selects the helper that can unmarshal the
					// exception body. For example, an id equal to AlreadyConnectedHelper.id() is
					// rethrown as AlreadyConnected.
					if (_id.equals(org.omg.CosEventChannelAdmin.AlreadyConnectedHelper.id())) {
						throw org.omg.CosEventChannelAdmin.AlreadyConnectedHelper.read(is);
					} else if (_id.equals(org.omg.CosEventChannelAdmin.TypeErrorHelper.id())) {
						throw org.omg.CosEventChannelAdmin.TypeErrorHelper.read(is);
					} else {
						throw new org.omg.CORBA.UNKNOWN(("Unexpected User Exception: ") + _id);
					}
				} finally {
					// This runs on every exit, including the retry path, where is can still be
					// null because _invoke never returned.
					_releaseReply(is);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("connect_push_consumer", _ob_opsClass);
				if (_so == null) {
					// A null result means the servant cannot be used in-process right now, so the
					// loop re-tests _is_local and may take the remote path.
					continue;
				}
				org.omg.CosEventChannelAdmin.ProxyPushSupplierOperations _self = (org.omg.CosEventChannelAdmin.ProxyPushSupplierOperations) _so.servant;
				try {
					_self.connect_push_consumer(push_consumer);
					return;
				} finally {
					// Paired with _servant_preinvoke and runs even when the servant throws.
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public void disconnect_push_supplier() {
		while (true) {
			if (!_is_local()) {
				InputStream is = null;
				try {
					OutputStream _os = _request("disconnect_push_supplier", true);
					is = _invoke(_os);
					return;
				} catch (RemarshalException _rx) {
					// retry the request
				} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					is = _ax.getInputStream();
					throw new org.omg.CORBA.UNKNOWN(("Unexpected User Exception: ") + _id);
				} finally {
					_releaseReply(is);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("disconnect_push_supplier", _ob_opsClass);
				if (_so == null) {
					continue;
				}
				org.omg.CosEventComm.PushSupplierOperations _self = (org.omg.CosEventChannelAdmin.ProxyPushSupplierOperations) _so.servant;
				try {
					_self.disconnect_push_supplier();
					return;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * The servant type that _servant_preinvoke is asked for on the local path.
	 */
	public static final Class _ob_opsClass = org.omg.CosEventChannelAdmin.ProxyPushSupplierOperations.class;

}
