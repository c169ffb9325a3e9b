/*
 * A single event passed through the pipe segments. Depending on the constructor, it carries either
 * an Any or an argument list with an operation name. Each event gets a process-wide id from a
 * static counter, used in trace output at event trace level 2 or higher.
 */
package com.veltania.CosEvent;

import org.omg.CORBA.Any;
import org.omg.CORBA.NVList;

public final class Event_impl
{
    private void init(long serviceId)
    {
	// The static counter is shared by every thread that creates events, so it is taken under
	// the class's lock.
	synchronized (Event_impl.class)
	{
	    id_ = nextId_++;
	}
	
	if (logger_.traceEvents() >= 2)
	{
	    String s = "creating Event(" + id_ + ") from " + serviceId;
	    logger_.trace("event", s);
	}
    }

    /**
     * Leaves op and args null; the other constructor leaves any null.
     */
    public Event_impl(EventLogger logger, Any any, long serviceId)
    {
	logger_ = logger;
	any_ = any;

	init(serviceId);
    }

    public Event_impl(EventLogger logger, NVList args, String op, long serviceId)
    {
	logger_ = logger;
	args_ = args;
	op_ = op;

	init(serviceId);
    }

    protected void finalize() throws Throwable 
    {
	if (logger_.traceEvents() >= 2)
	{
	    String s = "destroying Event(" + id_ + ")";
	    logger_.trace("event", s);
	}
    }

    public Any any()
    {
	return any_;
    }

    public String op()
    {
	return op_;
    }

    public NVList args()
    {
	return args_;
    }

    public long eventId()
    {
	return id_;
    }

    private EventLogger logger_;
    private NVList args_;
    private String op_;
    private Any any_;
    private long id_;
    private static long nextId_;
}
