package com.veltania.CosEvent;

/*
 * Class to hold all of the QoS params.
 */

public class QoSParameters
{
    /**
     * Filled in by ProxyBaseImpl.resolveQoSParams from the ooc.event.* properties.
     */
    public long retryTimeout;
    public double retryMultiplier;
    public long maxRetries;
    public long maxEvents;
    public long pullInterval;
}
