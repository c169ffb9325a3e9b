/*
 * Sample ProxyPushConsumer servant whose three operations have empty bodies. Pushed data is
 * discarded and no connection state is kept, so neither Disconnected nor AlreadyConnected is
 * raised.
 */
package org.omg.CosEventChannelAdmin;

public class _example_ProxyPushConsumer extends _ProxyPushConsumerImplBase {

	/* constructors */
	public _example_ProxyPushConsumer(String name)
	{
		super(name);
	}
	public _example_ProxyPushConsumer()
	{
		super();
	}
public void  connect_push_supplier(org.omg.CosEventComm.PushSupplier  push_supplier)
    
throws AlreadyConnected 

{
 
}
public void  push(org.omg.CORBA.Any  data)
    
throws org.omg.CosEventComm.Disconnected 

{
 
}
public void  disconnect_push_consumer()
    
{
 
}

}
