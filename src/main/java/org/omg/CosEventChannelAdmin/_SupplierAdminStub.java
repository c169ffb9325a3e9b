/*
 * Client-side proxy for a SupplierAdmin object, offering two calls that hand back push or pull
 * consumer proxies. For a remote target, each call sends a request that expects a reply and reads
 * the returned object reference with the matching helper. For a co-located target, it takes the
 * reference straight from the servant. No user exceptions are expected here, so any application
 * exception surfaces as CORBA UNKNOWN carrying its id.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _SupplierAdminStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements org.omg.CosEventChannelAdmin.SupplierAdmin {
	/**
	 * A single repository id; _ids hands out this same array rather than a copy.
	 */
	private static final String _ob_ids_[] = { "IDL:omg.org/CosEventChannelAdmin/SupplierAdmin:1.0" };

	public String[] _ids() {
		return _ob_ids_;
	}

	public org.omg.CosEventChannelAdmin.ProxyPushConsumer obtain_push_consumer() {
		while (true) {
			if (!_is_local()) {
				InputStream is = null;
				try {
					OutputStream _os = _request("obtain_push_consumer", true);
					is = _invoke(_os);
					// The reply body is an object reference, which the helper reads as a
					// ProxyPushConsumer.
					return org.omg.CosEventChannelAdmin.ProxyPushConsumerHelper.read(is);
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
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("obtain_push_consumer", _ob_opsClass);
				if (_so == null) {
					// No usable local servant, so the loop runs again, re-checks locality and may
					// go remote.
					continue;
				}
				org.omg.CosEventChannelAdmin.SupplierAdminOperations _self = (org.omg.CosEventChannelAdmin.SupplierAdminOperations) _so.servant;
				try {
					return _self.obtain_push_consumer();
				} finally {
					// Runs after the servant's return value is produced, and also if the servant
					// throws.
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public org.omg.CosEventChannelAdmin.ProxyPullConsumer obtain_pull_consumer() {
		while (true) {
			if (!_is_local()) {
				InputStream is = null;
				try {
					OutputStream _os = _request("obtain_pull_consumer", true);
					is = _invoke(_os);
					// Same flow as obtain_push_consumer; only the operation name and the reading
					// helper differ.
					return org.omg.CosEventChannelAdmin.ProxyPullConsumerHelper.read(is);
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
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("obtain_pull_consumer", _ob_opsClass);
				if (_so == null) {
					continue;
				}
				org.omg.CosEventChannelAdmin.SupplierAdminOperations _self = (org.omg.CosEventChannelAdmin.SupplierAdminOperations) _so.servant;
				try {
					return _self.obtain_pull_consumer();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * The servant type that _servant_preinvoke is asked to supply for both local calls.
	 */
	public static final Class _ob_opsClass = org.omg.CosEventChannelAdmin.SupplierAdminOperations.class;

}
