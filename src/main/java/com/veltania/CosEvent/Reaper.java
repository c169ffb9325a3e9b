/*
 * Background thread that disconnects reapable proxies whose last request is older than an
 * inactivity timeout. The constructor reads both periods in seconds from ORB properties, add
 * registers proxies and run sweeps them between timed waits while holding the object lock. destroy
 * sets the done flag and wakes the waiting thread so the loop ends.
 */
package com.veltania.CosEvent;

import java.util.Properties;
import java.util.Vector;

import org.omg.CORBA.ORB;

public class Reaper extends Thread 
{
    private void reap()
    {
	if (logger_.traceLifecycle() >= 2)
	    logger_.trace("event", "Reaping");
	
	long currentTime = System.currentTimeMillis();
	
	// The index advances only when nothing is removed, because removeElementAt shifts the next
	// proxy into slot i.
	for (int i = 0; i < proxies_.size(); ) {
	    ProxyBase p = (ProxyBase)proxies_.elementAt(i);
	    
	    if (p.destroyed()) {
		proxies_.removeElementAt(i);
		continue;
	    }
	    
	    if (p.canReap() == true && 
		currentTime - p.lastRequestTime() >= reapTime_ * 1000) {
		if (logger_.traceLifecycle() >= 2)
		    logger_.trace("event", "Reaping: " + p.getName());
		
		p.disconnect();
		proxies_.removeElementAt(i);
		continue;
	    }
	    else
		i++;
	}
    }

    public Reaper(ORB orb, EventLogger logger)
    {
	logger_ = logger;
	done_ = false;
	sleepTime_ = 1800;     // default value = 30 minutes
	reapTime_ = 4 * 60 * 60; // default value = 4 hours

	Properties p = ((com.veltania.CORBA.ORB)orb).properties();
	String prop = p.getProperty("ooc.event.reap_frequency");
	if (prop != null) {
	    try {
		sleepTime_ = Long.parseLong(prop);
	    } catch (NumberFormatException ex) {}
	}

	prop = p.getProperty("ooc.event.inactivity_timeout");
	if (prop != null) {
	    try {
		reapTime_ = Long.parseLong(prop);
	    } catch (NumberFormatException ex) {}
	}
    }
    
    public synchronized void add(ProxyBase proxy)
    { 
	// Proxies that cannot be reaped are never stored, so the sweep only sees candidates.
	if (proxy.canReap()) 
	    proxies_.addElement(proxy); 
    }
    
    public synchronized void destroy()
    {
	done_ = true;
	notify();
    }
    
    public synchronized void run()
    {
	// A reap_frequency of 0 turns reaping off and the thread ends at once.
	if (sleepTime_ == 0) {
	    if (logger_.traceLifecycle() >= 2)
		logger_.trace("event", "Reaping disabled");
	    return;
	}

	while (!done_) {
	    try {
		// wait releases the lock so add and destroy can run, and the notify in destroy ends the
		// wait early.
		wait(sleepTime_ * 1000);
	    } catch (InterruptedException ex) {}
		
	    if (!done_)
		reap();
	}
    }

    private EventLogger logger_;
    private boolean done_;
    private long sleepTime_;
    private long reapTime_;
    private Vector proxies_ = new Vector();
}
