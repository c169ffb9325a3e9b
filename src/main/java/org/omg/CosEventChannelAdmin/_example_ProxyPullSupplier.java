/*
 * Sample ProxyPullSupplier servant: connect_pull_consumer and disconnect_pull_supplier do nothing,
 * and both pull forms return null.
 */
package org.omg.CosEventChannelAdmin;

public class _example_ProxyPullSupplier extends _ProxyPullSupplierImplBase {

	/* constructors */
	public _example_ProxyPullSupplier(String name)
	{
		super(name);
	}
	public _example_ProxyPullSupplier()
	{
		super();
	}
public void  connect_pull_consumer(org.omg.CosEventComm.PullConsumer  pull_consumer)
    
throws AlreadyConnected 

{
 
}
public org.omg.CORBA.Any  pull()
    
throws org.omg.CosEventComm.Disconnected 

{
 return null; }
/**
 * has_event is left untouched, so it keeps whatever value the caller put in the holder.
 */
public org.omg.CORBA.Any  try_pull(org.omg.CORBA.BooleanHolder  has_event)
    
throws org.omg.CosEventComm.Disconnected 

{
 return null; }
public void  disconnect_pull_supplier()
    
{
 
}

}
