/*
 * Holder that lets a TypedSupplierAdmin reference travel as a CORBA out or inout argument;
 * reading, writing and the TypeCode are delegated to TypedSupplierAdminHelper.
 */
package org.omg.CosTypedEventChannelAdmin;

public final class TypedSupplierAdminHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TypedSupplierAdmin value;
	public TypedSupplierAdminHolder()
	{
	}
	public TypedSupplierAdminHolder(TypedSupplierAdmin val)
	{
		value = val;
	}
	public void _read(org.omg.CORBA.portable.InputStream inputstream)
	{
		value = TypedSupplierAdminHelper.read(inputstream);
	}
	public void _write(org.omg.CORBA.portable.OutputStream outputstream)
	{
		TypedSupplierAdminHelper.write(outputstream, value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return TypedSupplierAdminHelper.type();
	}
}
