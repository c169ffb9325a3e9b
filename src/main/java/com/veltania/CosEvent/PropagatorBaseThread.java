/*
 * Base for event propagation threads that holds retry state. retry counts attempts and waits with
 * a delay that grows by the multiplier. halt sets done_ and wakes any waiting delay so the thread
 * can stop.
 */
package com.veltania.CosEvent;

public class PropagatorBaseThread extends Thread
{
    public synchronized boolean retry()
    {
	// With maxRetries 3, calls one to three wait and return true and the fourth returns false;
	// with timeout 1000 and multiplier 2, the waits are 1000, 2000 and 4000 ms.
	if (++retries_ > maxRetries_)
	    return false;

	if (logger_.traceEvents() >= 1)
	{
	    logger_.trace("event", "retry(" + id_ + ") " + retries_ + "/" +
		      maxRetries_ + " in " + retry_ + " ms");
	}

	delay(retry_);
	
	retry_ = (long)(retry_ * retryMultiplier_);

	if (done_)
	    return false;
	return true;
    }
    
    public synchronized void delay(long timeout)
    {
	long elapsed;
	long expires = System.currentTimeMillis() + timeout;

	// Waits again after an early wakeup until the deadline passes or halt sets done_.
	while (!done_ && ((elapsed = System.currentTimeMillis()) < expires))
	{
	    try
	    {
		wait(expires - elapsed);
	    }
	    catch (InterruptedException ex)
	    {
	    }
	}
    }

    public void resetRetry()
    {
	retries_ = 0;
	retry_ = retryTimeout_;
    }
	
    
    public PropagatorBaseThread(EventLogger logger, String base, long id,
				long maxRetries, long retryTimeout,
			        double retryMultiplier)
    {
	super("ORBACUS:EventService:" + base + "-" + id);
	logger_ = logger;

	maxRetries_ = maxRetries;
	retryTimeout_ = retryTimeout;
	retryMultiplier_ = retryMultiplier;

	retry_ = retryTimeout_;
	retries_ = 0;

	done_ = false;
	id_ = id;
    }

    protected EventLogger logger_;
    private long maxRetries_;
    private long retryTimeout_;
    private double retryMultiplier_;
    private long retry_;
    private long retries_;
    public boolean done_;
    public long id_;

    public synchronized void halt()
    {
	done_ = true;
	notify();
    }
}
