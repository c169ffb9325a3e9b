package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _SupplierAdminStub extends ObjectImpl implements SupplierAdmin {


	public String[] _ids() { return __ids; }

	private static final String[] __ids = {
		"IDL:omg.org/CosEventChannelAdmin/SupplierAdmin:1.0", };

	public org.omg.CosEventChannelAdmin.ProxyPushConsumer obtain_push_consumer () {
		while (true) {
			if (this._is_local()) {
				ServantObject _so = _servant_preinvoke("obtain_push_consumer", _ob_opsClass);
				if (_so == null) continue;
				SupplierAdminOperations _self = (SupplierAdminOperations) _so.servant;
				try {
					return _self.obtain_push_consumer();
				} finally {
					_servant_postinvoke(_so);
				}
			}
			OutputStream _os = null;
			InputStream _is = null;
			try {
				_os = _request("obtain_push_consumer", true);
				_is = _invoke(_os);
				org.omg.CosEventChannelAdmin.ProxyPushConsumer _result;
				_result = org.omg.CosEventChannelAdmin.ProxyPushConsumerHelper.read(_is);
				return _result;
			} catch(RemarshalException _e) {
				// the request is sent again
			} catch(ApplicationException _ax) {
				String _id = _ax.getId();
				_is = _ax.getInputStream();
				throw new UNKNOWN("Unexpected User Exception: " + _id);
			} finally {
				_releaseReply(_is);
			}
		}
	}



	public org.omg.CosEventChannelAdmin.ProxyPullConsumer obtain_pull_consumer () {
		while (true) {
			if (this._is_local()) {
				ServantObject _so = _servant_preinvoke("obtain_pull_consumer", _ob_opsClass);
				if (_so == null) continue;
				SupplierAdminOperations _self = (SupplierAdminOperations) _so.servant;
				try {
					return _self.obtain_pull_consumer();
				} finally {
					_servant_postinvoke(_so);
				}
			}
			OutputStream _os = null;
			InputStream _is = null;
			try {
				_os = _request("obtain_pull_consumer", true);
				_is = _invoke(_os);
				org.omg.CosEventChannelAdmin.ProxyPullConsumer _result;
				_result = org.omg.CosEventChannelAdmin.ProxyPullConsumerHelper.read(_is);
				return _result;
			} catch(RemarshalException _e) {
				// the request is sent again
			} catch(ApplicationException _ax) {
				String _id = _ax.getId();
				_is = _ax.getInputStream();
				throw new UNKNOWN("Unexpected User Exception: " + _id);
			} finally {
				_releaseReply(_is);
			}
		}
	}




	public static final Class _ob_opsClass = org.omg.CosEventChannelAdmin.SupplierAdminOperations.class;
}
