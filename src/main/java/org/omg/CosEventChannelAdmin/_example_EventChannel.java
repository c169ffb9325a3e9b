/*
 * Sample EventChannel servant: for_consumers and for_suppliers return null, and destroy does
 * nothing.
 */
package org.omg.CosEventChannelAdmin;

public class _example_EventChannel extends _EventChannelImplBase {

	/* constructors */
	public _example_EventChannel(String name)
	{
		super(name);
	}
	public _example_EventChannel()
	{
		super();
	}
public ConsumerAdmin  for_consumers()
    
{
 return null; }
public SupplierAdmin  for_suppliers()
    
{
 return null; }
public void  destroy()
    
{
 
}

}
