/*
 * Keeps the list of proxies created under one admin object and hands each new proxy the ORB, POA,
 * logger, pipe and a sequential id through fillProxyConstructorInfo. On disconnect it tells every
 * proxy to disconnect, then deactivates the admin servant. Destroyed proxies are dropped lazily:
 * each addProxy first reaps them from the list, and each new proxy is also handed to the reaper
 * when one was supplied. Once disconnected, the destroyed flag stays set and discardRequests does
 * nothing.
 */
package com.veltania.CosEvent;

import com.veltania.OB.Assert;

import java.util.Vector;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class AdminBaseImpl
{
    //
    // Eliminate all destroyed proxies
    //
    private void reap()
    {
        // The index only advances when nothing was removed, because removeElementAt shifts the
        // next proxy into slot i; for [a destroyed, b], a goes and b is then checked at index 0.
        for(int i = 0; i < proxies_.size(); )
        {
            ProxyBase proxy = (ProxyBase)proxies_.elementAt(i);
            if(proxy.destroyed())
                proxies_.removeElementAt(i);
            else
                i++;
        }
    }

    public AdminBaseImpl(ORB orb, POA poa, EventLogger logger,
			 Reaper reaper, PipeSegment myPipe, AdminBase admin)
    {
        orb_ = orb;
        poa_ = poa;
        logger_ = logger;
    	reaper_ = reaper;
	myPipe_ = myPipe;

        nextId_ = 0;
        destroyed_ = false;

        admin_ = admin;
    }

    protected void finialize() throws Throwable 
    { 
	Assert.assert_(proxies_.isEmpty());
    }

    public void addProxy(ProxyBase proxy)
    {
        reap();

        proxies_.addElement(proxy);

	if (reaper_ != null)
	    reaper_.add(proxy);
    }

    public void fillProxyConstructorInfo(ProxyConstructorInfo info)
    {
	info.orb = orb_;
	info.poa = poa_;
	info.logger = logger_;
	info.pipe = myPipe_;
	// Ids start at 0 and are post-incremented, so successive proxies get 0, 1, 2.
	info.id = nextId_++;
    }

    public void disconnect()
    {
    	// Disconnecting the same admin twice fails this assertion.
    	Assert.assert_(!destroyed_);
	destroyed_ = true;
	
	//
	// Tell all proxies that this admin has gone away
	//
	for (int j = 0; j < proxies_.size(); j++)
	{
	    ((ProxyBase)proxies_.elementAt(j)).disconnect();
	}
	proxies_.removeAllElements();

	//
	// Destroy the servant
	//
	admin_.deactivateObject();
    }

    public void discardRequests()
    {
    	if (!destroyed_)
    	{
	    for (int j = 0; j < proxies_.size(); j++)
    	    {
    		((ProxyBase)proxies_.elementAt(j)).discardRequests();
	    }
    	}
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

    public boolean destroyed()
    {
	return destroyed_;
    }

    private ORB orb_;
    private POA poa_;
    private EventLogger logger_;
    private PipeSegment myPipe_;

    private AdminBase admin_;
    private Vector proxies_ = new Vector(); // ProxyBase
    private long nextId_;
    private boolean destroyed_;

    private Reaper reaper_;
}
