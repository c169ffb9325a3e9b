/*
 * Shared state and lifecycle for a proxy servant: identity taken from the admin's constructor
 * info, QoS values read from the ORB properties, the proxy's own pipe segment and a ProxyState
 * that starts as Disconnected. disconnect and discardRequests both destroy the proxy's pipe so it
 * refuses further events. Only disconnect marks the proxy Destroyed, disconnects its peer and
 * deactivates the servant through the ProxyBase it was built for. lastRequestTime holds the
 * creation time until stampRequest updates it.
 */
package com.veltania.CosEvent;

import com.veltania.OB.Assert;

import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class ProxyBaseImpl
{
    public ProxyBaseImpl(ProxyConstructorInfo info, ProxyBase proxy)
    {
	proxy_ = proxy;
	lastRequestTime_ = System.currentTimeMillis();
	state_ = ProxyState.Disconnected;

        orb_ = info.orb;
        poa_ = info.poa;
	logger_ = info.logger;
        id_ = info.id;
        parentPipe_ = info.pipe;
	// The name, e.g. base "push" with id 3 giving "push-3", appears in lifecycle trace lines.
	name_ = info.base + "-" + id_;

        // At lifecycle trace level 2 or higher the creating connection's address is looked up,
        // which asserts that the OCICurrent reference resolves.
        if (logger_.traceLifecycle() >= 2)
        {
    	    String addr = EventUtil.getConnectionAddrDescription(orb_);
    	    logger_.trace("event", "Create " + name_ + " from " + addr);	
	}
    }
    
    protected void finalize() throws Throwable
    {
	if (logger_.traceLifecycle() >= 2) logger_.trace("event", "Destroy "+name_);
    }

    public void resolveQoSParams(QoSParameters qos)
    {
	try
        {
	    // Reads the keys whose names match the EventQoS constants; a long value that fails to
	    // parse ends in the assertion instead of leaving a default.
	    Properties props = ((com.veltania.CORBA.ORB)orb_).properties();
	    qos.retryTimeout =
	        Long.parseLong(props.getProperty("ooc.event.retry_timeout"));
    	    qos.retryMultiplier =
    	        (Double.valueOf(props.getProperty("ooc.event.retry_multiplier"))).
    	        doubleValue();
    	    qos.maxRetries =
    	        Long.parseLong(props.getProperty("ooc.event.max_retries"));
    	    qos.maxEvents =
    	        Long.parseLong(props.getProperty("ooc.event.max_events"));
    	    qos.pullInterval =
    	        Long.parseLong(props.getProperty("ooc.event.pull_interval"));
        }
        catch (NumberFormatException ex)
        {
            Assert.assert_(false);
        }   
    }

    /**
     * The QoS parameters hold no request timeout, so the peer's reference is used as it is.
     */
    public org.omg.CORBA.Object applyRequestTimeout(org.omg.CORBA.Object obj,
						   QoSParameters qos)
    {
	return obj;
    }

    public void disconnect()
    {
        if (state_ == ProxyState.Destroyed)
            return; // Already disconnected
            
        // The state is set before the steps below, so any further call to disconnect returns at
        // the check above.
        state_ = ProxyState.Destroyed;
        
        //
        // Destroy this proxy's pipe segment
        //
        if (myPipe_ != null)
            myPipe_.destroy();
        
        //
        // Disconnect the peer on the other end
        //
        proxy_.disconnectPeer();

        //
        // Destroy the servant
        //
        proxy_.deactivateObject();
    }

    public void discardRequests()
    {
    	// Discarding differs from Destroyed in that destroyed() stays false, so the proxy keeps
    	// its servant and peer while its pipe stops taking events.
    	if (state_ == ProxyState.Destroyed || state_ == ProxyState.Discarding)
    	    return;

	//
	// Enter the discarding state
	//
	state_ = ProxyState.Discarding;
    	
    	if (myPipe_ != null)
	    myPipe_.destroy();
    }

    public boolean destroyed()
    {
	if (state_ != ProxyState.Destroyed)
	    return false;
	return true;
    }

    public long lastRequestTime()
    {
	return lastRequestTime_;
    }

    public void stampRequest()
    {
	lastRequestTime_ = System.currentTimeMillis();
    }

    public String getName()
    {
	return name_;
    }

    public ORB getOrb()
    {
	return orb_;
    }

    public POA getPoa()
    {
	return poa_;
    }

    public EventLogger getLogger()
    {
	return logger_;
    }

    public PipeSegment getParentPipe()
    {
	return parentPipe_;
    }

    public PipeSegment getMyPipe()
    {
	return myPipe_;
    }

    public void setMyPipe(PipeSegment myPipe)
    {
	myPipe_ = myPipe;
    }

    public long getId()
    {
	return id_;
    }

    public ProxyState getState()
    {
	return state_;
    }

    public void setState(ProxyState state)
    {
	state_ = state;
    }    

    private ORB orb_;
    private POA poa_;
    private EventLogger logger_;
    private PipeSegment parentPipe_;
    private PipeSegment myPipe_;
    private ProxyBase proxy_;
    private long id_;
    private String name_; 
    private long lastRequestTime_;
    private ProxyState state_; 
}
