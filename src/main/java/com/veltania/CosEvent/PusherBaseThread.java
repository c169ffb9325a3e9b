/*
 * Thread that delivers queued events to one push consumer in arrival order, leaving the push
 * itself to a subclass's pushEvent. newEvent queues at the front and wakes the thread. run takes
 * the oldest event, pushes it and removes it only on success, so a Retry result pushes the same
 * event again after the retry delay.
 */
package com.veltania.CosEvent;

import java.util.Vector;

import org.omg.CosEventChannelAdmin.ProxyPushSupplier;
import org.omg.CosEventComm.PushConsumer;

public abstract class PusherBaseThread extends PropagatorBaseThread
    {
    public PusherBaseThread(String name, PushConsumer consumer,
        ProxyPushSupplier proxy, EventLogger logger, long id,
	long maxEvents, long maxRetries, long retryTimeout,
	double retryMultiplier)
    {
	super(logger, name, id, maxRetries, retryTimeout, retryMultiplier);
	
	maxEvents_ = maxEvents;
	consumer_ = consumer;
	proxy_ = proxy;
    }

    public abstract PushResult pushEvent(Event_impl event);

    public synchronized void newEvent(Event_impl event)
    {
	events_.insertElementAt(event, 0);

	// When the queue exceeds maxEvents the oldest event is dropped: with maxEvents 2 and queue
	// [e2, e1], adding e3 removes e1.
	if (events_.size() > maxEvents_)
	{
	    Event_impl old =
		(Event_impl)events_.elementAt(events_.size() - 1);

	    if (logger_.traceEvents() >= 1)
	    {
		logger_.trace("event", "PusherBaseThread(" + id_ + ") discarding event (" +
			      old.eventId() + ")");
	    }
	    
	    events_.removeElementAt(events_.size() - 1);
	}
	notify();
    }

    public void run()
    {
	while (true)
	{
	    Event_impl event = waitEvent();
	    if (event == null)
		break;
	    
	    PushResult result = pushEvent(event);
	    
	    if (result == PushResult.Success)
	    {
		resetRetry();
		removeEvent(event);
	    }
	    else if (result != PushResult.Retry || !retry())
	    {
		// Reached for any result other than Success or Retry, or for a Retry once retries are used
		// up; the proxy supplier is then disconnected, and exceptions from that call are ignored.
		if (result == PushResult.Retry && logger_.traceEvents() >= 1)
		{
		    logger_.trace("event", "retries exceeded: disconnecting " + id_);
		}
		try
		{
		    proxy_.disconnect_push_supplier();
		}
		catch (Exception ex)
		{
		}
	    }
	}
    }

    private synchronized Event_impl waitEvent()
    {
	Event_impl event = null;
	while (!done_)
	{
	    if (events_.size() != 0)
	    {
		event = (Event_impl)events_.elementAt(events_.size() - 1);
		break;
	    }
	    try
	    {
		wait();
	    }
	    catch (InterruptedException ex)
	    {
	    }
	}
	return event;
    }

    private synchronized void removeEvent(Event_impl event)
    {
	Event_impl e = (Event_impl)events_.elementAt(events_.size() - 1);
	// The event being pushed may already have been dropped by newEvent, so the tail is removed
	// only if it is still that event.
	if (e == event)
	    events_.removeElementAt(events_.size() - 1);
    }

    private Vector events_ = new Vector(); // Event
    private long maxEvents_;

    public PushConsumer consumer_;
    public ProxyPushSupplier proxy_;
    }
