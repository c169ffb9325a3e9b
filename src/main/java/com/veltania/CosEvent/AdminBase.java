package com.veltania.CosEvent;

/**
 * What AdminBaseImpl needs from the admin servant that owns it.
 */
public interface AdminBase
{
    void deactivateObject();

    void disconnect();

    void discardRequests();
}
