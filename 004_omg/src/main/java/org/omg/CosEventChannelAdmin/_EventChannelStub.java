package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _EventChannelStub extends ObjectImpl implements EventChannel {
	private static final String[] _ob_ids_ = { "IDL:omg.org/CosEventChannelAdmin/EventChannel:1.0" };
	public static final Class _ob_opsClass = _EventChannelStub.eventChannelOperationsClass == null ? (_EventChannelStub.eventChannelOperationsClass = classForName("org.omg.CosEventChannelAdmin.EventChannelOperations"))
			: _EventChannelStub.eventChannelOperationsClass;
	static Class eventChannelOperationsClass;

	public String[] _ids() {
		return _ob_ids_;
	}

	public ConsumerAdmin for_consumers() {
		do {
			if (!_is_local()) {
				OutputStream out = null;
				InputStream in = null;
				try {
					out = _request("for_consumers", true);
					in = _invoke(out);
					ConsumerAdmin _ob_r = ConsumerAdminHelper.read(in);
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
				ServantObject _ob_so = _servant_preinvoke("for_consumers", _ob_opsClass);
				if (_ob_so != null) {
					EventChannelOperations _ob_self = (EventChannelOperations) _ob_so.servant;
					try {
						return _ob_self.for_consumers();
					} finally {
						_servant_postinvoke(_ob_so);
					}
				}
			}
		} while (true);
	}

	public SupplierAdmin for_suppliers() {
		do {
			if (!_is_local()) {
				OutputStream out = null;
				InputStream in = null;
				try {
					out = _request("for_suppliers", true);
					in = _invoke(out);
					SupplierAdmin _ob_r = SupplierAdminHelper.read(in);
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
				ServantObject _ob_so = _servant_preinvoke("for_suppliers", _ob_opsClass);
				if (_ob_so != null) {
					EventChannelOperations _ob_self = (EventChannelOperations) _ob_so.servant;
					try {
						return _ob_self.for_suppliers();
					} finally {
						_servant_postinvoke(_ob_so);
					}
				}
			}
		} while (true);
	}

	public void destroy() {
		do {
			if (!_is_local()) {
				OutputStream out = null;
				InputStream in = null;
				try {
					out = _request("destroy", true);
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
				ServantObject _ob_so = _servant_preinvoke("destroy", _ob_opsClass);
				if (_ob_so != null) {
					EventChannelOperations _ob_self = (EventChannelOperations) _ob_so.servant;
					try {
						_ob_self.destroy();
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
