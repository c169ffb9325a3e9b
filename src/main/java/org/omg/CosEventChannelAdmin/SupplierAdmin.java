/*
 * Remote interface that hands out push and pull proxy consumers.
 */
package org.omg.CosEventChannelAdmin;

public interface SupplierAdmin extends com.inprise.vbroker.CORBA.Object
{

	public ProxyPushConsumer obtain_push_consumer() ;
	public ProxyPullConsumer obtain_pull_consumer() ;
}
