/*
 * Sample EventChannelFactory servant: create, create_by_name and lookup_by_name all return null,
 * and destroy returns without doing anything.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.AlreadyExists;
import org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.ChannelsExist;

public class _example_EventChannelFactory extends _EventChannelFactoryImplBase {

	/* constructors */
	public _example_EventChannelFactory(String name)
	{
		super(name);
	}
	public _example_EventChannelFactory()
	{
		super();
	}
public EventChannel  create()
    
{
 return null; }
/**
 * The declared AlreadyExists is never thrown here; every name, including a repeated one, gets a
 * null result.
 */
public EventChannel  create_by_name(String  name)
    
throws AlreadyExists 

{
 return null; }
public EventChannel  lookup_by_name(String  name)
    
{
 return null; }
public void  destroy()
    
throws ChannelsExist 

{
 
}

}
