package org.omg.CosEventChannelAdmin;

/**
 * Factory of event channels, each created with or without a name.
 */
public interface EventChannelFactory
	extends EventChannelFactoryOperations, com.inprise.vbroker.CORBA.Object
{
}
