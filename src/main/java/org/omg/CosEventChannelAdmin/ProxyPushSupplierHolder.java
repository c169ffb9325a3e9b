/*
 * Wraps one ProxyPushSupplier reference as a Streamable, so it can be read from or written to a
 * CORBA stream; ProxyPushSupplierHelper does the actual decoding, encoding and type lookup.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ProxyPushSupplierHolder implements Streamable {
	public ProxyPushSupplier value;

	public ProxyPushSupplierHolder() {
	}

	public ProxyPushSupplierHolder(ProxyPushSupplier initial) {
		value = initial;
	}

	/**
	 * Replaces value with the reference that the helper decodes from the stream, discarding the
	 * previous one.
	 */
	public void _read(InputStream in) {
		value = ProxyPushSupplierHelper.read(in);
	}

	public void _write(OutputStream out) {
		ProxyPushSupplierHelper.write(out, value);
	}

	public TypeCode _type() {
		return ProxyPushSupplierHelper.type();
	}
}
