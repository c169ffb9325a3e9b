/*
 * Declares the typed factory operations. They return typed event channels and reuse the
 * ChannelAlreadyExists and ChannelNotAvailable exceptions of the untyped factory package.
 */
package com.veltania.OBTypedEventChannelFactory;

public interface TypedEventChannelFactoryOperations
{
    public org.omg.CosTypedEventChannelAdmin.TypedEventChannel
    create_channel(String id)
        throws com.veltania.OBEventChannelFactory.ChannelAlreadyExists;

    public org.omg.CosTypedEventChannelAdmin.TypedEventChannel
    get_channel_by_id(String id)
        throws com.veltania.OBEventChannelFactory.ChannelNotAvailable;

    public String[]
    get_channels();

    public void
    shutdown();
}
