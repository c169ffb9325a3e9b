/*
 * Proxy through which the channel pulls typed events from a supplier. connect_pull_supplier
 * accepts only a supplier that narrows to TypedPullSupplier and fetches its typed supplier object.
 * It then starts one TypedPullerThread for each interface operation whose name begins with pull_,
 * giving each thread this proxy's reference, the parent pipe and the QoS retry settings. The
 * threads run until disconnectPeer or discardRequests halts them, and disconnectPeer also tells
 * the supplier to disconnect. State and lifecycle are kept in a ProxyBaseImpl, and canReap always
 * answers false.
 */
package com.veltania.CosEventChannelAdmin;

import com.veltania.CosEvent.ProxyBase;
import com.veltania.CosEvent.ProxyBaseImpl;
import com.veltania.CosEvent.ProxyConstructorInfo;
import com.veltania.CosEvent.ProxyState;
import com.veltania.CosEvent.QoSParameters;
import com.veltania.OB.Assert;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.OperationDescription;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;
import org.omg.CosEventChannelAdmin.AlreadyConnected;
import org.omg.CosEventChannelAdmin.ProxyPullConsumerPOA;
import org.omg.CosEventChannelAdmin.TypeError;
import org.omg.CosEventComm.PullSupplier;
import org.omg.CosEventComm.PullSupplierHelper;
import org.omg.CosTypedEventComm.TypedPullSupplier;
import org.omg.CosTypedEventComm.TypedPullSupplierHelper;
import org.omg.PortableServer.POA;

///////////////////////////////////////////////////////////////////////////
// class TypedProxyPullConsumer_impl
//

/**
 * Implementation of interface ProxyPullConsumer for typed events: the
 * events are pulled from the typed supplier of a TypedPullSupplier through
 * the pull operations of its interface.  This is a local class only and
 * not exposed through IDL.
 */
final class TypedProxyPullConsumer_impl extends ProxyPullConsumerPOA implements ProxyBase {
    private ProxyBaseImpl proxyImpl_;
    /**
     * Set on connect; cleared again when the supplier fails the typed check and in disconnectPeer.
     */
    private PullSupplier supplier_;
    /**
     * Null until a supplier connects, then holds one started thread per pull_ operation.
     */
    private TypedPullerThread[] pullers_;
    /**
     * Every operation of the interface given at construction; only names beginning with pull_ get
     * a thread.
     */
    private OperationDescription[] ops_;

    ///////////////////////////////////////////////////////////////////////
    // Constructor
    //

    /**
     * Creates a new ProxyPullConsumer instance for the pull interface whose
     * operations are ops.
     */
    TypedProxyPullConsumer_impl(ProxyConstructorInfo proxyInfo, OperationDescription[] ops) {
        // Written into the caller's info object before the base is built from it.
        proxyInfo.base = "TypedProxyPullConsumer";
        proxyImpl_ = new ProxyBaseImpl(proxyInfo, this);
        ops_ = ops;
    }
    
    
    ///////////////////////////////////////////////////////////////////////
    // Java Override Methods
    //

    protected void finalize() throws Throwable {
    }
    
    
    ///////////////////////////////////////////////////////////////////////
    // Operations defined in interface ProxyPullConsumer
    //

    public synchronized void connect_pull_supplier(PullSupplier supplier) throws AlreadyConnected, TypeError {

        // Checked in this order: destroyed, discarding, already connected; any other state may
        // connect.
        if (proxyImpl_.getState() == ProxyState.Destroyed) {
            throw new OBJECT_NOT_EXIST();
        }
        if (proxyImpl_.getState() == ProxyState.Discarding) {
            throw new TRANSIENT();
        }
        if (proxyImpl_.getState() == ProxyState.Connected) {
            throw new AlreadyConnected();
        }

        // Checked after the state checks, so a connected proxy reports AlreadyConnected even for a
        // null supplier.
        if (supplier == null) {
            throw new BAD_PARAM();
        }

        QoSParameters params = new QoSParameters();
        // Resolved once per connect; every puller thread gets the same interval and retry
        // settings.
        proxyImpl_.resolveQoSParams(params);

        // The reference returned by applyRequestTimeout, not the one passed in, is kept and later
        // used for disconnect_pull_supplier.
        supplier_ = PullSupplierHelper.narrow(proxyImpl_.applyRequestTimeout(supplier, params));

        // The supplier must be a TypedPullSupplier.
        TypedPullSupplier typedSupplier;
        try {
            // narrow throws BAD_PARAM for an object of another type; that case and a null result
            // both lead to TypeError with supplier_ cleared.
            typedSupplier = TypedPullSupplierHelper.narrow(supplier_);
        } catch (BAD_PARAM ex) {
            typedSupplier = null;
        }
        if (typedSupplier == null) {
            supplier_ = null;
            throw new TypeError();
        }
        // Fetched before the state becomes Connected, so an exception from this remote call leaves
        // the proxy unconnected.
        org.omg.CORBA.Object typedObj = typedSupplier.get_typed_supplier();

        proxyImpl_.setState(ProxyState.Connected);

        // One thread pulls through each pull_op operation.
        Assert._OB_assert(pullers_ == null);
        // Two passes over ops_: the first counts pull_ names to size the array, the second creates
        // and starts the threads. For pull_price, try_price and pull_trade, n is 2 and only the
        // two pull_ operations get threads. With no pull_ operation at all, the proxy is still
        // connected but pulls nothing.
        int n = 0;
        for (int i = 0; i < ops_.length; i++) {
            if (ops_[i].name.startsWith("pull_")) {
                n++;
            }
        }
        pullers_ = new TypedPullerThread[n];
        n = 0;
        for (int i = 0; i < ops_.length; i++) {
            if (ops_[i].name.startsWith("pull_")) {
                // Each thread pulls one operation from the typed supplier object, not from
                // supplier_, and receives this proxy's reference through _this().
                pullers_[n] = new TypedPullerThread(typedObj, ops_[i], _this(),
                                                    proxyImpl_.getId(),
                                                    proxyImpl_.getParentPipe(),
                                                    params.pullInterval,
                                                    params.maxRetries,
                                                    params.retryTimeout,
                                                    params.retryMultiplier,
                                                    proxyImpl_.getLogger(),
                                                    proxyImpl_.getOrb());
                pullers_[n++].start();
            }
        }
    }

    public synchronized void disconnect_pull_consumer() {
        if (proxyImpl_.getState() == ProxyState.Destroyed) {
            throw new OBJECT_NOT_EXIST();
        }
        if (proxyImpl_.getState() == ProxyState.Discarding) {
            throw new TRANSIENT();
        }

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
        // The null check covers a proxy that never connected. The threads are halted before the
        // supplier is told to disconnect.
        for (int i = 0; pullers_ != null && i < pullers_.length; i++) {
            pullers_[i].halt();
        }

        if (supplier_ != null) {
            try {
                // System exceptions from the remote supplier are ignored, so the reference is
                // cleared even when the supplier is unreachable.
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
        // Halts the threads but keeps supplier_ and pullers_ set.
        proxyImpl_.discardRequests();

        for (int i = 0; pullers_ != null && i < pullers_.length; i++) {
            pullers_[i].halt();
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
