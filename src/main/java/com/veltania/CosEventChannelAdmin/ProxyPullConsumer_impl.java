/*
 * Servant on the channel side that pulls events from a remote pull supplier. connect_pull_supplier
 * checks the proxy state, applies the request timeout from the resolved QoS to the supplier, marks
 * the proxy connected and starts an AnyPullerThread that feeds the parent pipe. State, id, logger,
 * POA and pipes are kept in a ProxyBaseImpl, to which most ProxyBase calls are delegated.
 * disconnectPeer halts the puller and tells the supplier to disconnect.
 */
package com.veltania.CosEventChannelAdmin;

import com.veltania.CosEvent.PropagatorBaseThread;
import com.veltania.CosEvent.ProxyBase;
import com.veltania.CosEvent.ProxyBaseImpl;
import com.veltania.CosEvent.ProxyConstructorInfo;
import com.veltania.CosEvent.ProxyState;
import com.veltania.CosEvent.QoSParameters;
import com.veltania.OB.Assert;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;
import org.omg.CosEventChannelAdmin.AlreadyConnected;
import org.omg.CosEventChannelAdmin.ProxyPullConsumerPOA;
import org.omg.CosEventComm.PullSupplier;
import org.omg.CosEventComm.PullSupplierHelper;
import org.omg.PortableServer.POA;

///////////////////////////////////////////////////////////////////////////
// class ProxyPullConsumer_impl
//

/**
 * Implementation of interface ProxyPullConsumer.  This is a local class
 * only and not exposed through IDL.
 */
final class ProxyPullConsumer_impl extends ProxyPullConsumerPOA implements ProxyBase {
    private ProxyBaseImpl proxyImpl_;
    private PullSupplier supplier_;
    /**
     * Set on the first successful connect and never set back to null, so the assertion in
     * connect_pull_supplier allows only one connection per proxy.
     */
    private PropagatorBaseThread puller_;

    ///////////////////////////////////////////////////////////////////////
    // Constructor
    //

    /**
     * Creates a new ProxyPullConsumer instance.
     */
    ProxyPullConsumer_impl(ProxyConstructorInfo proxyInfo) {
        // The base name is written into the info before ProxyBaseImpl is built from it.
        proxyInfo.base = "ProxyPullConsumer";
        proxyImpl_ = new ProxyBaseImpl(proxyInfo, this);
    }
    
    
    ///////////////////////////////////////////////////////////////////////
    // Java Override Methods
    //

    protected void finalize() throws Throwable {
    }
    
    
    ///////////////////////////////////////////////////////////////////////
    // Operations defined in interface ProxyPullConsumer
    //

    public synchronized void connect_pull_supplier(PullSupplier supplier) throws AlreadyConnected {

        // Checks run in this order: Destroyed gives OBJECT_NOT_EXIST, Discarding gives TRANSIENT,
        // Connected gives AlreadyConnected, and only then is a null supplier rejected with
        // BAD_PARAM.
        if (proxyImpl_.getState() == ProxyState.Destroyed) {
            throw new OBJECT_NOT_EXIST();
        }
        if (proxyImpl_.getState() == ProxyState.Discarding) {
            throw new TRANSIENT();
        }
        if (proxyImpl_.getState() == ProxyState.Connected) {
            throw new AlreadyConnected();
        }

        if (supplier == null) {
            throw new BAD_PARAM();
        }

        QoSParameters params = new QoSParameters();
        proxyImpl_.resolveQoSParams(params);

        // The reference returned with the QoS request timeout applied is narrowed back to
        // PullSupplier, and the puller thread pulls through it.
        supplier_ = PullSupplierHelper.narrow(proxyImpl_.applyRequestTimeout(supplier, params));

        proxyImpl_.setState(ProxyState.Connected);

        Assert._OB_assert(puller_ == null);
        // _this() gives the thread this proxy's own reference, which the thread uses to call
        // disconnect_pull_consumer when it stops.
        puller_ = new AnyPullerThread(supplier_, _this(),
                                      proxyImpl_.getId(),
                                      proxyImpl_.getParentPipe(),
                                      params.pullInterval,
                                      params.maxRetries, 
				      params.retryTimeout, 
				      params.retryMultiplier,
                                      proxyImpl_.getLogger());
        puller_.start();
    }

    public synchronized void disconnect_pull_consumer() {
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
        // The puller is halted before the supplier is told to disconnect.
        if (puller_ != null) {
            puller_.halt();
        }

        if (supplier_ != null) {
            try {
                // A SystemException from the remote supplier is ignored, and supplier_ is cleared
                // so a second call does not contact the supplier again.
                supplier_.disconnect_pull_supplier();
            } catch (SystemException ex) {
            }
            supplier_ = null;
        }
    }

    public synchronized void disconnect() {
        proxyImpl_.disconnect();
    }

    public synchronized void discardRequests() {
        // Requests are discarded in the base first, then the puller is halted.
        proxyImpl_.discardRequests();

        if (puller_ != null) {
            puller_.halt();
        }
    }

    public synchronized boolean destroyed() {
        return proxyImpl_.destroyed();
    }

    public boolean canReap() {
        // A pull consumer proxy is never reaped.
        //
        return false;
    }

    public long lastRequestTime() {
        return proxyImpl_.lastRequestTime();
    }

    public void stampRequest() {
        proxyImpl_.stampRequest();
    }

    public String getName() {
        return proxyImpl_.getName();
    }
}
