/*
 * Holder that lets a TypedProxyPushConsumer reference travel as a CORBA out or inout argument;
 * reading, writing and the TypeCode are all delegated to the matching helper class.
 */
package org.omg.CosTypedEventChannelAdmin;

public final class TypedProxyPushConsumerHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TypedProxyPushConsumer value;
	public TypedProxyPushConsumerHolder()
	{
	}
	public TypedProxyPushConsumerHolder(TypedProxyPushConsumer val)
	{
		value = val;
	}
	public void _read(org.omg.CORBA.portable.InputStream inputstream)
	{
		value = TypedProxyPushConsumerHelper.read(inputstream);
	}
	public void _write(org.omg.CORBA.portable.OutputStream outputstream)
	{
		TypedProxyPushConsumerHelper.write(outputstream, value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return TypedProxyPushConsumerHelper.type();
	}
}
