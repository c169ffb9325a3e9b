package com.veltania.CosEvent;

/**
 * The Quality of Service properties.
 */
public final class EventQoS
{
    /**
     * The initial retry timeout.
     */
    final static public String RETRY_TIMEOUT = "ooc.event.retry_timeout";

    /**
     * The retry timeout multiplier;
     * i.e., retryTimeout *= retryMultiplier after each retry.
     */
    final static public String RETRY_MULTIPLIER = "ooc.event.retry_multiplier";

    /**
     * The maximum number of times to retry failed requests
     */
    final static public String MAX_RETRIES = "ooc.event.max_retries";

    /**
     * The maximum number events that can be queued before excess events
     * are discarded.
     */
    final static public String MAX_EVENTS = "ooc.event.max_events";

    /**
     * Time between pulls from a proxy pull consumer/supplier.
     */
    final static public String PULL_INTERVAL = "ooc.event.pull_interval";
}
