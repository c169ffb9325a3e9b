package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class TypeErrorHelper {
	private static TypeCode typeCode_;

	public static void insert(Any any, TypeError val) {
		OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static TypeError extract(Any any) {
		if (any.type().equivalent(type())) {
			return read(any.create_input_stream());
		} else {
			throw new BAD_OPERATION();
		}
	}

	public static TypeCode type() {
		if (typeCode_ == null) {
			ORB orb = ORB.init();
			StructMember[] members = new StructMember[0];
			typeCode_ = orb.create_exception_tc(id(), "TypeError", members);
		}
		return typeCode_;
	}

	public static String id() {
		return "IDL:omg.org/CosEventChannelAdmin/TypeError:1.0";
	}

	public static TypeError read(InputStream in) {
		if (!id().equals(in.read_string())) {
			throw new MARSHAL();
		}
		TypeError _ob_v = new TypeError();
		return _ob_v;
	}

	public static void write(OutputStream out, TypeError val) {
		out.write_string(id());
	}
}
