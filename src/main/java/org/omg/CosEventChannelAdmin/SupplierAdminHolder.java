/*
 * Holds one SupplierAdmin reference in a public field that callers may change, and marshals it
 * through SupplierAdminHelper in the usual Streamable holder pattern.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SupplierAdminHolder implements Streamable {
	public SupplierAdmin value;

	/**
	 * Leaves value null until _read or a direct assignment sets it.
	 */
	public SupplierAdminHolder() {
	}

	public SupplierAdminHolder(SupplierAdmin initial) {
		value = initial;
	}

	public void _read(InputStream in) {
		value = SupplierAdminHelper.read(in);
	}

	public void _write(OutputStream out) {
		SupplierAdminHelper.write(out, value);
	}

	public TypeCode _type() {
		return SupplierAdminHelper.type();
	}
}
