/*
 * Declares four factory operations that return EventChannel references or nothing; only
 * create_by_name and destroy declare checked user exceptions.
 */
package org.omg.CosEventChannelAdmin;

/**
 * Operations of the event channel factory.
 */
public interface EventChannelFactoryOperations
{
	public EventChannel create();
	public EventChannel create_by_name(String name)
		throws org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.AlreadyExists;
	public EventChannel lookup_by_name(String name);
	public void destroy()
		throws org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.ChannelsExist;
}
