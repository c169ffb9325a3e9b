package org.omg.CosEventChannelAdmin;

public interface ProxyPushSupplierOperations
	extends org.omg.CosEventComm.PushSupplierOperations
{
	/**
	 * Adds consumer connection, which may fail with AlreadyConnected or TypeError, to the inherited operations.
	 */
	public void connect_push_consumer(org.omg.CosEventComm.PushConsumer push_consumer)
		throws AlreadyConnected, TypeError;
}
