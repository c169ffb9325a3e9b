/*
 * Declares the four factory operations: create, look up and list channels by string id, and shut
 * down. Both the client stub and the server servant implement them.
 */
package com.veltania.OBEventChannelFactory;

public interface EventChannelFactoryOperations
{
    public org.omg.CosEventChannelAdmin.EventChannel
    create_channel(String id)
        throws ChannelAlreadyExists;

    public org.omg.CosEventChannelAdmin.EventChannel
    get_channel_by_id(String id)
        throws ChannelNotAvailable;

    public String[]
    get_channels();

    public void
    shutdown();
}
