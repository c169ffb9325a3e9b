package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ProxyPushSupplierStub extends ObjectImpl implements ProxyPushSupplier {


	public String[] _ids() { return __ids; }

	private static final String[] __ids = {
		"IDL:omg.org/CosEventChannelAdmin/ProxyPushSupplier:1.0", 
		"IDL:omg.org/CosEventComm/PushSupplier:1.0", };

	public void connect_push_consumer (org.omg.CosEventComm.PushConsumer push_consumer) throws org.omg.CosEventChannelAdmin.AlreadyConnected, org.omg.CosEventChannelAdmin.TypeError {
		while (true) {
			if (this._is_local()) {
				ServantObject _so = _servant_preinvoke("connect_push_consumer", _ob_opsClass);
				if (_so == null) continue;
				ProxyPushSupplierOperations _self = (ProxyPushSupplierOperations) _so.servant;
				try {
					_self.connect_push_consumer(push_consumer);
				} finally {
					_servant_postinvoke(_so);
				}
				return;
			}
			OutputStream _os = null;
			InputStream _is = null;
			try {
				_os = _request("connect_push_consumer", true);
				org.omg.CosEventComm.PushConsumerHelper.write(_os,push_consumer);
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
				if (_id.equals(org.omg.CosEventChannelAdmin.TypeErrorHelper.id())) {
					throw org.omg.CosEventChannelAdmin.TypeErrorHelper.read(_is);
				}
				throw new UNKNOWN("Unexpected User Exception: " + _id);
			} finally {
				_releaseReply(_is);
			}
		}
	}



	public void disconnect_push_supplier () {
		while (true) {
			if (this._is_local()) {
				ServantObject _so = _servant_preinvoke("disconnect_push_supplier", _ob_opsClass);
				if (_so == null) continue;
				ProxyPushSupplierOperations _self = (ProxyPushSupplierOperations) _so.servant;
				try {
					_self.disconnect_push_supplier();
				} finally {
					_servant_postinvoke(_so);
				}
				return;
			}
			OutputStream _os = null;
			InputStream _is = null;
			try {
				_os = _request("disconnect_push_supplier", true);
				_is = _invoke(_os);
				return;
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




	public static final Class _ob_opsClass = org.omg.CosEventChannelAdmin.ProxyPushSupplierOperations.class;
}
