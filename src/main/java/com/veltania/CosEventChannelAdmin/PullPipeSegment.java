package com.veltania.CosEventChannelAdmin;

import com.veltania.CosEvent.EventLogger;
import com.veltania.CosEvent.Event_impl;
import com.veltania.CosEvent.PipeSegment;

import java.util.Vector;

/**
 * The end of the pipe for a pull supplier proxy: it queues events until
 * they are pulled, at most maxEvents of them (the oldest is dropped).
 */
class PullPipeSegment extends PipeSegment
{
    PullPipeSegment(EventLogger logger, long maxEvents, long id)
    {
	logger_ = logger;
	maxEvents_ = maxEvents;
	id_ = id;
    }

    public synchronized boolean receive(Event_impl event)
    {
	if (destroy_)
	    return false;

	events_.insertElementAt(event, 0);

	if (events_.size() > maxEvents_)
	{
	    Event_impl old =
		(Event_impl)events_.elementAt(events_.size() - 1);

	    if (logger_.traceEvents() >= 1)
	    {
		logger_.trace("event", "PullPipeSegment(" + id_ + ") discarding event (" +
			      old.eventId() + ")");
	    }

	    events_.removeElementAt(events_.size() - 1);
	}
	notifyAll();
	return true;
    }

    /**
     * Returns the oldest event, or null if there is none.
     */
    public Event_impl getFirstEvent()
    {
	return getFirstEvent(null);
    }

    /**
     * Waits for an event; returns null once the segment is destroyed.
     */
    public Event_impl getFirstEventWait()
    {
	return getFirstEventWait(null);
    }

    /**
     * Returns the oldest event of operation op (of any, if op is null),
     * or null if there is none.
     */
    public synchronized Event_impl getFirstEvent(String op)
    {
	for (int i = events_.size() - 1; i >= 0; i--)
	{
	    Event_impl event = (Event_impl)events_.elementAt(i);
	    if (op == null || op.equals(event.op()))
	    {
		events_.removeElementAt(i);
		return event;
	    }
	}
	return null;
    }

    /**
     * Waits for an event of operation op (of any, if op is null); returns
     * null once the segment is destroyed.
     */
    public synchronized Event_impl getFirstEventWait(String op)
    {
	Event_impl event = null;
	while (!destroy_ && (event = getFirstEvent(op)) == null)
	{
	    try
	    {
		wait();
	    }
	    catch (InterruptedException ex)
	    {
	    }
	}
	if (destroy_)
	    return null;
	return event;
    }

    public synchronized void destroy()
    {
	super.destroy();
	notifyAll();
    }

    private EventLogger logger_;
    private long maxEvents_;
    private long id_;
    private Vector events_ = new Vector(); // Event_impl
}
