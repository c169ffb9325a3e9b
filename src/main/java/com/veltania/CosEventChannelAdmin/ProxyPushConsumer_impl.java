/*
 * Receives events from a push supplier and passes them into the channel. connect_push_supplier
 * optionally keeps the supplier's reference, wrapped with the request timeout from the resolved
 * QoS parameters, and marks the proxy Connected. Each push wraps the Any in an Event_impl tagged
 * with this proxy's id and hands it to the parent pipe. State, timestamps, logger, POA and pipes
 * all live in the ProxyBaseImpl; the lifecycle methods of ProxyBase mostly delegate to it.
 */
package com.veltania.CosEventChannelAdmin;

import com.veltania.CosEvent.Event_impl;
import com.veltania.CosEvent.ProxyBase;
import com.veltania.CosEvent.ProxyBaseImpl;
import com.veltania.CosEvent.ProxyConstructorInfo;
import com.veltania.CosEvent.ProxyState;
import com.veltania.CosEvent.QoSParameters;

import org.omg.CORBA.Any;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;
import org.omg.CosEventChannelAdmin.AlreadyConnected;
import org.omg.CosEventChannelAdmin.ProxyPushConsumerPOA;
import org.omg.CosEventComm.Disconnected;
import org.omg.CosEventComm.PushSupplier;
import org.omg.CosEventComm.PushSupplierHelper;
import org.omg.PortableServer.POA;

///////////////////////////////////////////////////////////////////////////
// class ProxyPushConsumer_impl
//

/**
 * Implementation of interface ProxyPushConsumer.  This is a local class
 * only and not exposed through IDL.
 */
final class ProxyPushConsumer_impl extends ProxyPushConsumerPOA implements ProxyBase {
    /**
     * Holds this proxy's state, id, logger, POA and parent pipe.
     */
    private ProxyBaseImpl proxyImpl_;
    /**
     * Stays null if the supplier connected without a reference, and is set back to null by
     * disconnectPeer.
     */
    private PushSupplier supplier_;

    ///////////////////////////////////////////////////////////////////////
    // Constructor
    //

    /**
     * Creates a new ProxyPushConsumer instance.
     */
    ProxyPushConsumer_impl(ProxyConstructorInfo proxyInfo) {
        // The name is set on the info before the info is handed to ProxyBaseImpl.
        proxyInfo.base = "ProxyPushConsumer";
        proxyImpl_ = new ProxyBaseImpl(proxyInfo, this);
    }


    ///////////////////////////////////////////////////////////////////////
    // Operations defined in interface ProxyPushConsumer
    //

    public synchronized void connect_push_supplier(PushSupplier supplier) throws AlreadyConnected {

        // The checks run in this order: a destroyed proxy raises OBJECT_NOT_EXIST, one that is
        // discarding raises TRANSIENT, and a connected one raises AlreadyConnected. Only the
        // Disconnected state gets past them.
        if (proxyImpl_.getState() == ProxyState.Destroyed) {
            throw new OBJECT_NOT_EXIST();
        }
        if (proxyImpl_.getState() == ProxyState.Discarding) {
            throw new TRANSIENT();
        }
        if (proxyImpl_.getState() == ProxyState.Connected) {
            throw new AlreadyConnected();
        }

        // A null supplier may be passed as an indication that it is
        // not to be told when the channel disconnects it.
        //
        if (supplier != null) {
            QoSParameters params = new QoSParameters();
            proxyImpl_.resolveQoSParams(params);
            // The wrapped reference comes back as a plain object and is narrowed to PushSupplier
            // again.
            supplier_ = PushSupplierHelper.narrow(proxyImpl_.applyRequestTimeout(supplier, params));
        }

        // Connecting counts as a request, so lastRequestTime starts from the connection.
        proxyImpl_.stampRequest();
        proxyImpl_.setState(ProxyState.Connected);
    }

    public synchronized void push(Any any) throws Disconnected {

        if (proxyImpl_.getState() == ProxyState.Destroyed) {
            throw new OBJECT_NOT_EXIST();
        }
        if (proxyImpl_.getState() == ProxyState.Discarding) {
            throw new TRANSIENT();
        }
        // Disconnected covers both a proxy that was never connected and one that was disconnected.
        if (proxyImpl_.getState() != ProxyState.Connected) {
            throw new Disconnected();
        }
        // Each push refreshes the time that lastRequestTime reports.
        proxyImpl_.stampRequest();

        Event_impl event = new Event_impl(proxyImpl_.getLogger(), any, proxyImpl_.getId());
        // The parent pipe is called while this proxy's lock is held, so pushes through one proxy
        // are handled one at a time.
        proxyImpl_.getParentPipe().receive(event);
    }

    public synchronized void disconnect_push_consumer() {

        if (proxyImpl_.getState() == ProxyState.Destroyed) {
            throw new OBJECT_NOT_EXIST();
        }
        if (proxyImpl_.getState() == ProxyState.Discarding) {
            throw new TRANSIENT();
        }

        // Both Connected and Disconnected proxies reach this call.
        proxyImpl_.disconnect();
    }

    ///////////////////////////////////////////////////////////////////////
    // Operations defined in ProxyBase
    //

    public POA _default_POA() {
        return proxyImpl_.getPoa();
    }

    public void deactivateObject() {
        // servant_to_id needs this servant to be active; each failure of the lookup or the
        // deactivation becomes a RuntimeException.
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

    /**
     * A SystemException from the supplier is ignored so the disconnect still completes; clearing
     * supplier_ makes a second call do nothing.
     */
    public void disconnectPeer() {
        if (supplier_ != null) {
            try {
                supplier_.disconnect_push_supplier();
            } catch (SystemException ex) {
            }

            supplier_ = null;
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

    public boolean canReap() {
        // Returns true for every push consumer proxy.
        return true;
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
