/*
 * Servant on the channel side that lets a remote consumer pull events. Connecting creates a
 * PullPipeSegment bounded by the ooc.event.max_events ORB property, registers it as this proxy's
 * pipe and connects it to the parent pipe; pull and try_pull take events from it. pull waits on
 * the pipe outside the object lock and counts waiting callers in pulling_, and canReap allows
 * reaping only while that count is zero. An optional consumer reference is kept only so it can be
 * told to disconnect.
 */
package com.veltania.CosEventChannelAdmin;

import com.veltania.CORBA.ORB;
import com.veltania.CosEvent.Event_impl;
import com.veltania.CosEvent.ProxyBase;
import com.veltania.CosEvent.ProxyBaseImpl;
import com.veltania.CosEvent.ProxyConstructorInfo;
import com.veltania.CosEvent.ProxyState;
import com.veltania.CosEvent.QoSParameters;
import com.veltania.OB.Assert;

import org.omg.CORBA.Any;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;
import org.omg.CosEventChannelAdmin.AlreadyConnected;
import org.omg.CosEventChannelAdmin.ProxyPullSupplierPOA;
import org.omg.CosEventComm.Disconnected;
import org.omg.CosEventComm.PullConsumer;
import org.omg.CosEventComm.PullConsumerHelper;
import org.omg.PortableServer.POA;

///////////////////////////////////////////////////////////////////////////
// class ProxyPullSupplier_impl
//

/**
 * Implementation of interface ProxyPullSupplier.  This is a local class
 * only and not exposed through IDL.
 */
final class ProxyPullSupplier_impl extends ProxyPullSupplierPOA implements ProxyBase {
    private ProxyBaseImpl proxyImpl_;
    private PullPipeSegment pullPipe_;
    private PullConsumer consumer_;
    private long maxEvents_;
    /**
     * Number of threads currently inside pull; changed only under the object lock.
     */
    private int pulling_;

    ///////////////////////////////////////////////////////////////////////
    // Constructor
    //

    /**
     * Creates a new ProxyPullSupplier instance.
     */
    ProxyPullSupplier_impl(ProxyConstructorInfo proxyInfo) {
        proxyInfo.base = "ProxyPullSupplier";
        proxyImpl_ = new ProxyBaseImpl(proxyInfo, this);
        pulling_ = 0;

        // Get the pull pipe's max events property from the orb's
        // properties.
        try {
            // The property must be present and numeric: Long.parseLong throws
            // NumberFormatException both for a null value and for text such as "abc", and either
            // way construction fails with a RuntimeException.
            maxEvents_ =
                Long.parseLong(((ORB) proxyImpl_.getOrb()).
                                properties().getProperty("ooc.event.max_events"));
        } catch (NumberFormatException ex) {
            throw new RuntimeException();
        }
    }
    

    ///////////////////////////////////////////////////////////////////////
    // Java Override Methods
    //

    protected void finalize() throws Throwable {
    }
    
    
    ///////////////////////////////////////////////////////////////////////
    // Operations defined in interface ProxyPullSupplier
    //

    public synchronized void connect_pull_consumer(PullConsumer consumer) throws AlreadyConnected {

        if (proxyImpl_.getState() == ProxyState.Destroyed) {
            throw new OBJECT_NOT_EXIST();
        }
        if (proxyImpl_.getState() == ProxyState.Discarding) {
            throw new TRANSIENT();
        }
        if (proxyImpl_.getState() == ProxyState.Connected) {
            throw new AlreadyConnected();
        }

        // A null consumer may be passed as an indication that no callback
        // method is to be invoked when events are available.
        //
        if (consumer != null) {
            // QoS parameters are resolved only when a consumer is given, because here they serve
            // only to put the request timeout on its reference.
            QoSParameters params = new QoSParameters();
            proxyImpl_.resolveQoSParams(params);
            consumer_ = PullConsumerHelper.narrow(proxyImpl_.applyRequestTimeout(consumer, params));
        }

        // Stamping the request time at connect gives lastRequestTime a starting value before the
        // first pull.
        proxyImpl_.stampRequest();
        proxyImpl_.setState(ProxyState.Connected);

        // Each successful connect builds a pull pipe from the proxy's logger, maxEvents_ and id,
        // registers it with the base, then attaches it under the parent pipe.
        pullPipe_ = new PullPipeSegment(proxyImpl_.getLogger(), maxEvents_, proxyImpl_.getId());
        proxyImpl_.setMyPipe(pullPipe_);
        proxyImpl_.getParentPipe().connect(pullPipe_);
    }

    public Any pull() throws Disconnected {
        synchronized (this) {
            // The count goes up before the wait, so canReap reports false for as long as this
            // caller is blocked.
            ++pulling_;
        }
        Event_impl event = null;
        if (pullPipe_ != null) {
            // The wait happens outside the lock so try_pull, disconnect and canReap can run
            // meanwhile; with no pipe yet, event stays null and the checks below raise an
            // exception instead of waiting.
            event = pullPipe_.getFirstEventWait();
        }

        synchronized(this) {
            --pulling_;
            
            // The state is checked again after the wait, since it may have changed while this
            // thread was blocked; only a proxy that is still connected returns the event.
            if (proxyImpl_.getState() == ProxyState.Destroyed) {
                throw new OBJECT_NOT_EXIST();
            }
            if (proxyImpl_.getState() == ProxyState.Discarding) {
                throw new TRANSIENT();
            }
            if (proxyImpl_.getState() != ProxyState.Connected) {
                throw new Disconnected();
            }
            proxyImpl_.stampRequest();

            // Connected implies a pipe exists and the wait ended with an event.
            Assert._OB_assert(event != null);
            return event.any();
        }
    }

    /**
     * Never waits: with an empty pipe hasEvent is set to false and a fresh empty Any from the ORB
     * is returned; otherwise hasEvent is true and the event's Any is returned.
     */
    public synchronized Any try_pull(BooleanHolder hasEvent) throws Disconnected {

        if (proxyImpl_.getState() == ProxyState.Destroyed) {
            throw new OBJECT_NOT_EXIST();
        }
        if (proxyImpl_.getState() == ProxyState.Discarding) {
            throw new TRANSIENT();
        }
        if (proxyImpl_.getState() != ProxyState.Connected) {
            throw new Disconnected();
        }
        // Each try_pull stamps the request time, even one that finds no event.
        proxyImpl_.stampRequest();

        Event_impl event = pullPipe_.getFirstEvent();
        hasEvent.value = event != null ? true : false;

        return hasEvent.value ? event.any() :
            proxyImpl_.getOrb().create_any();
    }

    public synchronized void disconnect_pull_supplier() {

        if (proxyImpl_.getState() == ProxyState.Destroyed) {
            throw new OBJECT_NOT_EXIST();
        }

        if (proxyImpl_.getState() == ProxyState.Discarding) {
            throw new TRANSIENT();
        }

        // Past the state checks, the disconnect work is done by ProxyBaseImpl.
        proxyImpl_.disconnect();
    }
        
    ///////////////////////////////////////////////////////////////////////
    // Operations defined in ProxyBase
    //
    
    public POA _default_POA() { 
        return proxyImpl_.getPoa();
    }

    public void deactivateObject() {
        POA poa = _default_POA();
        try {
            poa.deactivate_object(poa.servant_to_id(this));
        } catch (org.omg.PortableServer.POAPackage.ServantNotActive ex) {
            throw new RuntimeException();
        } catch (org.omg.PortableServer.POAPackage.WrongPolicy ex) {
            throw new RuntimeException();
        } catch (org.omg.PortableServer.POAPackage.ObjectNotActive ex) {
            throw new RuntimeException();
        }
    }

    public void disconnectPeer() {
        // A consumer passed as null at connect leaves nothing to notify; a SystemException from
        // the remote consumer is ignored, and consumer_ is cleared so it is notified at most once.
        if (consumer_ != null) {
            try {
                consumer_.disconnect_pull_consumer();
            } catch (SystemException ex) {
            }

            consumer_ = null;
        }
    }

    public synchronized void disconnect() {
        proxyImpl_.disconnect();
    }

    public synchronized void discardRequests() {
        proxyImpl_.discardRequests();
    }

    public synchronized boolean destroyed() {
        return proxyImpl_.destroyed();
    }

    public synchronized boolean canReap() {
        // The proxy can only be reaped if no threads are currently
        // pulling from the proxy on behalf of the PullSupplier.
	//
        return pulling_ == 0;
    }

    public long lastRequestTime() {
        // The time is stamped on connect, on each pull that returns, and on each try_pull.
        return proxyImpl_.lastRequestTime();
    }

    public void stampRequest() {
        proxyImpl_.stampRequest();
    }

    public String getName() {
        return proxyImpl_.getName();
    }
}
