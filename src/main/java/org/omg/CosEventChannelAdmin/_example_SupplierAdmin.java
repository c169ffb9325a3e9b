/*
 * Sample SupplierAdmin servant whose obtain_push_consumer and obtain_pull_consumer both return
 * null instead of creating proxies.
 */
package org.omg.CosEventChannelAdmin;

public class _example_SupplierAdmin extends _SupplierAdminImplBase {

	/* constructors */
	public _example_SupplierAdmin(String name)
	{
		super(name);
	}
	public _example_SupplierAdmin()
	{
		super();
	}
public ProxyPushConsumer  obtain_push_consumer()
    
{
 return null; }
public ProxyPullConsumer  obtain_pull_consumer()
    
{
 return null; }

}
