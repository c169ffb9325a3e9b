/*
 * Carries one TypeError value through the Streamable interface, with reading, writing and type
 * lookup each forwarded to TypeErrorHelper.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TypeErrorHolder implements Streamable {
	public TypeError value;

	public TypeErrorHolder() {
	}

	public TypeErrorHolder(TypeError initial) {
		value = initial;
	}

	public void _read(InputStream in) {
		value = TypeErrorHelper.read(in);
	}

	public void _write(OutputStream out) {
		TypeErrorHelper.write(out, value);
	}

	/**
	 * Returns the helper's fixed type code; it does not depend on the current value.
	 */
	public TypeCode _type() {
		return TypeErrorHelper.type();
	}
}
