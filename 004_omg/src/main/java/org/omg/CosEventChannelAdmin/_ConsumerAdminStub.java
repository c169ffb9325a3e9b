package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ConsumerAdminStub extends ObjectImpl implements ConsumerAdmin {
	private static final String[] _ob_ids_ = { "IDL:omg.org/CosEventChannelAdmin/ConsumerAdmin:1.0" };
	public static final Class _ob_opsClass = _ConsumerAdminStub.consumerAdminOperationsClass == null ? (_ConsumerAdminStub.consumerAdminOperationsClass = classForName("org.omg.CosEventChannelAdmin.ConsumerAdminOperations"))
			: _ConsumerAdminStub.consumerAdminOperationsClass;
    static Class consumerAdminOperationsClass;

	public String[] _ids() {
		return _ob_ids_;
	}

	public ProxyPushSupplier obtain_push_supplier() {
		do {
			if (!_is_local()) {
				OutputStream out = null;
				InputStream in = null;
				try {
					out = _request("obtain_push_supplier", true);
					in = _invoke(out);
					ProxyPushSupplier _ob_r = ProxyPushSupplierHelper.read(in);
					return _ob_r;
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
				ServantObject _ob_so = _servant_preinvoke("obtain_push_supplier", _ob_opsClass);
				if (_ob_so != null) {
					ConsumerAdminOperations _ob_self = (ConsumerAdminOperations) _ob_so.servant;
					try {
						return _ob_self.obtain_push_supplier();
					} finally {
						_servant_postinvoke(_ob_so);
					}
				}
			}
		} while (true);
	}

	public ProxyPullSupplier obtain_pull_supplier() {
		do {
			if (!_is_local()) {
				OutputStream out = null;
				InputStream in = null;
				try {
					out = _request("obtain_pull_supplier", true);
					in = _invoke(out);
					ProxyPullSupplier _ob_r = ProxyPullSupplierHelper.read(in);
					return _ob_r;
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
				ServantObject _ob_so = _servant_preinvoke("obtain_pull_supplier", _ob_opsClass);
				if (_ob_so != null) {
					ConsumerAdminOperations _ob_self = (ConsumerAdminOperations) _ob_so.servant;
					try {
						return _ob_self.obtain_pull_supplier();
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
