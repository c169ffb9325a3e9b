package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class SupplierAdminHelper {
	private static TypeCode typeCode_;

	public static void insert(Any any, SupplierAdmin val) {
		any.insert_Object(val, type());
	}

	public static SupplierAdmin extract(Any any) {
		if (any.type().equivalent(type())) {
			return narrow(any.extract_Object());
		} else {
			throw new BAD_OPERATION();
		}
	}

	public static TypeCode type() {
		if (typeCode_ == null) {
			ORB orb = ORB.init();
			typeCode_ = orb.create_interface_tc(id(), "SupplierAdmin");
		}
		return typeCode_;
	}

	public static String id() {
		return "IDL:omg.org/CosEventChannelAdmin/SupplierAdmin:1.0";
	}

	public static SupplierAdmin read(InputStream in) {
		org.omg.CORBA.Object _ob_v = in.read_Object();
		try {
			return (SupplierAdmin) _ob_v;
		} catch (ClassCastException ex) {
		}
		ObjectImpl _ob_impl = (ObjectImpl) _ob_v;
		_SupplierAdminStub _ob_stub = new _SupplierAdminStub();
		_ob_stub._set_delegate(_ob_impl._get_delegate());
		return _ob_stub;
	}

	public static void write(OutputStream out, SupplierAdmin val) {
		out.write_Object(val);
	}

	public static SupplierAdmin narrow(org.omg.CORBA.Object val) {
		if (val != null) {
			try {
				return (SupplierAdmin) val;
			} catch (ClassCastException ex) {
			}
			if (val._is_a(id())) {
				_SupplierAdminStub _ob_stub = new _SupplierAdminStub();
				ObjectImpl _ob_impl = (ObjectImpl) val;
				_ob_stub._set_delegate(_ob_impl._get_delegate());
				return _ob_stub;
			}
			throw new BAD_PARAM();
		}
		return null;
	}

	public static SupplierAdmin unchecked_narrow(org.omg.CORBA.Object val) {
		if (val != null) {
			try {
				return (SupplierAdmin) val;
			} catch (ClassCastException ex) {
			}
			_SupplierAdminStub _ob_stub = new _SupplierAdminStub();
			ObjectImpl _ob_impl = (ObjectImpl) val;
			_ob_stub._set_delegate(_ob_impl._get_delegate());
			return _ob_stub;
		}
		return null;
	}
}
