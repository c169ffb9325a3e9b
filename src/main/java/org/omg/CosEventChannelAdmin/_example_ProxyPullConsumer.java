/*
 * Sample ProxyPullConsumer servant whose connect and disconnect bodies are empty. A connect call
 * never raises AlreadyConnected, and the supplier reference is not kept.
 */
package org.omg.CosEventChannelAdmin;

public class _example_ProxyPullConsumer extends _ProxyPullConsumerImplBase {

	/* constructors */
	public _example_ProxyPullConsumer(String name)
	{
		super(name);
	}
	public _example_ProxyPullConsumer()
	{
		super();
	}
public void  connect_pull_supplier(org.omg.CosEventComm.PullSupplier  pull_supplier)
    
throws AlreadyConnected 

{
 
}
public void  disconnect_pull_consumer()
    
{
 
}

}
