/*
 * Sample ConsumerAdmin servant whose two obtain operations both return null rather than creating
 * proxy suppliers.
 */
package org.omg.CosEventChannelAdmin;

public class _example_ConsumerAdmin extends _ConsumerAdminImplBase {

	/* constructors */
	public _example_ConsumerAdmin(String name)
	{
		super(name);
	}
	public _example_ConsumerAdmin()
	{
		super();
	}
public ProxyPushSupplier  obtain_push_supplier()
    
{
 return null; }
public ProxyPullSupplier  obtain_pull_supplier()
    
{
 return null; }

}
