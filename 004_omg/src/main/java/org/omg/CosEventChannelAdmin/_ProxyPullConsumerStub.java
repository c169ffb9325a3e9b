package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CosEventComm.PullSupplier;
import org.omg.CosEventComm.PullSupplierHelper;

public class _ProxyPullConsumerStub extends ObjectImpl implements ProxyPullConsumer {
	private static final String[] _ob_ids_ = { "IDL:omg.org/CosEventChannelAdmin/ProxyPullConsumer:1.0",
			"IDL:omg.org/CosEventComm/PullConsumer:1.0" };
	public static final Class _ob_opsClass = _ProxyPullConsumerStub.proxyPullConsumerOperationsClass == null ? (_ProxyPullConsumerStub.proxyPullConsumerOperationsClass = classForName("org.omg.CosEventChannelAdmin.ProxyPullConsumerOperations"))
			: _ProxyPullConsumerStub.proxyPullConsumerOperationsClass;
	static Class proxyPullConsumerOperationsClass;

    public String[] _ids() {
		return _ob_ids_;
	}

	public void connect_pull_supplier(PullSupplier _ob_a0) throws AlreadyConnected, TypeError {
		do {
			if (!_is_local()) {
				OutputStream out = null;
				InputStream in = null;
				try {
					out = _request("connect_pull_supplier", true);
					PullSupplierHelper.write(out, _ob_a0);
					in = _invoke(out);
					return;
				} catch (RemarshalException _ob_ex) {
				} catch (ApplicationException _ob_aex) {
					String _ob_id = _ob_aex.getId();
					in = _ob_aex.getInputStream();
					if (_ob_id.equals(AlreadyConnectedHelper.id())) {
						throw AlreadyConnectedHelper.read(in);
					}
					if (_ob_id.equals(TypeErrorHelper.id())) {
						throw TypeErrorHelper.read(in);
					}
					throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception: ").append(_ob_id)
							.toString());
				} finally {
					_releaseReply(in);
				}
			} else {
				ServantObject _ob_so = _servant_preinvoke("connect_pull_supplier", _ob_opsClass);
				if (_ob_so != null) {
					ProxyPullConsumerOperations _ob_self = (ProxyPullConsumerOperations) _ob_so.servant;
					try {
						_ob_self.connect_pull_supplier(_ob_a0);
						return;
					} finally {
						_servant_postinvoke(_ob_so);
					}
				}
			}
		} while (true);
	}

	public void disconnect_pull_consumer() {
		do {
			if (!_is_local()) {
				OutputStream out = null;
				InputStream in = null;
				try {
					out = _request("disconnect_pull_consumer", true);
					in = _invoke(out);
					return;
				} catch (RemarshalException _ob_ex) {
				} catch (ApplicationException _ob_aex) {
					String _ob_id = _ob_aex.getId();
					in = _ob_aex.getInputStream();
					throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception: ").append(_ob_id)
							.toString());
				} finally {
					_releaseReply(in);
				}
			} else {
				ServantObject _ob_so = _servant_preinvoke("disconnect_pull_consumer", _ob_opsClass);
				if (_ob_so != null) {
					ProxyPullConsumerOperations _ob_self = (ProxyPullConsumerOperations) _ob_so.servant;
					try {
						_ob_self.disconnect_pull_consumer();
						return;
					} finally {
						_servant_postinvoke(_ob_so);
					}
				}
			}
		} while (true);
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
