/*
 * Sample ProxyPushSupplier servant: connect and disconnect do nothing, and the consumer reference
 * passed to connect_push_consumer is not stored.
 */
package org.omg.CosEventChannelAdmin;

public class _example_ProxyPushSupplier extends _ProxyPushSupplierImplBase {

	/* constructors */
	public _example_ProxyPushSupplier(String name)
	{
		super(name);
	}
	public _example_ProxyPushSupplier()
	{
		super();
	}
public void  connect_push_consumer(org.omg.CosEventComm.PushConsumer  push_consumer)
    
throws AlreadyConnected 

{
 
}
public void  disconnect_push_supplier()
    
{
 
}

}
