package com.veltania.CosEvent;

/**
 * What the admins, the reaper and ProxyBaseImpl need from a proxy servant.
 */
public interface ProxyBase
{
    void deactivateObject();

    void disconnectPeer();

    void disconnect();

    void discardRequests();

    boolean destroyed();

    boolean canReap();

    long lastRequestTime();

    void stampRequest();

    String getName();
}
