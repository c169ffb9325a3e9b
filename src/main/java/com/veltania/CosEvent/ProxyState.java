/*
 * States a proxy moves through, checked before each proxy request.
 */
package com.veltania.CosEvent;

public enum ProxyState
{
    Disconnected,
    Connected,
    Discarding,
    Destroyed
}
