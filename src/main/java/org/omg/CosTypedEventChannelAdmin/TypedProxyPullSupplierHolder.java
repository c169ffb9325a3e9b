/*
 * Holder that lets a TypedProxyPullSupplier reference travel as a CORBA out or inout argument;
 * reading, writing and the TypeCode are all delegated to the matching helper class.
 */
package org.omg.CosTypedEventChannelAdmin;

public final class TypedProxyPullSupplierHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TypedProxyPullSupplier value;
	public TypedProxyPullSupplierHolder()
	{
	}
	public TypedProxyPullSupplierHolder(TypedProxyPullSupplier val)
	{
		value = val;
	}
	public void _read(org.omg.CORBA.portable.InputStream inputstream)
	{
		value = TypedProxyPullSupplierHelper.read(inputstream);
	}
	public void _write(org.omg.CORBA.portable.OutputStream outputstream)
	{
		TypedProxyPullSupplierHelper.write(outputstream, value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return TypedProxyPullSupplierHelper.type();
	}
}
