/*
 * Delivers typed events from the channel to a consumer that must be a TypedPushConsumer.
 * connect_push_consumer checks the state, narrows the consumer, fetches its typed consumer object
 * and starts a TypedPusherThread. It then attaches a PipeSegment to the parent pipe that queues
 * each event whose operation is in ops_ on that thread. Events for other operations are accepted
 * but not queued. disconnectPeer and discardRequests halt the pusher; the proxy is never reaped.
 */
package com.veltania.CosEventChannelAdmin;

import com.veltania.CosEvent.Event_impl;
import com.veltania.CosEvent.PipeSegment;
import com.veltania.CosEvent.ProxyBase;
import com.veltania.CosEvent.ProxyBaseImpl;
import com.veltania.CosEvent.ProxyConstructorInfo;
import com.veltania.CosEvent.ProxyState;
import com.veltania.CosEvent.PusherBaseThread;
import com.veltania.CosEvent.QoSParameters;
import com.veltania.OB.Assert;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.OperationDescription;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;
import org.omg.CosEventChannelAdmin.AlreadyConnected;
import org.omg.CosEventChannelAdmin.ProxyPushSupplierPOA;
import org.omg.CosEventChannelAdmin.TypeError;
import org.omg.CosEventComm.PushConsumer;
import org.omg.CosEventComm.PushConsumerHelper;
import org.omg.CosTypedEventComm.TypedPushConsumer;
import org.omg.CosTypedEventComm.TypedPushConsumerHelper;
import org.omg.PortableServer.POA;

///////////////////////////////////////////////////////////////////////////
// class TypedProxyPushSupplier_impl
//

/**
 * Implementation of interface ProxyPushSupplier for typed events: the
 * events are passed to the typed consumer of a TypedPushConsumer as calls
 * of the interface's operations.  This is a local class only and not
 * exposed through IDL.
 */
final class TypedProxyPushSupplier_impl extends ProxyPushSupplierPOA implements ProxyBase {
    /**
     * Holds the proxy's state, request time, pipe, POA and logger; the ProxyBase operations
     * delegate to it.
     */
    private ProxyBaseImpl proxyImpl_;
    /**
     * The consumer reference with the request timeout applied, or null when not connected or when
     * narrowing failed.
     */
    private PushConsumer consumer_;
    /**
     * Created once, on the first successful connect, and then fed by the pipe segment.
     */
    private PusherBaseThread pusher_;
    /**
     * Only events whose operation name appears here are queued for the consumer.
     */
    private OperationDescription[] ops_;

    ///////////////////////////////////////////////////////////////////////
    // Constructor
    //

    /**
     * Creates a new ProxyPushSupplier instance for the interface whose
     * operations are ops.
     */
    TypedProxyPushSupplier_impl(ProxyConstructorInfo proxyInfo, OperationDescription[] ops) {
        // The name is written into proxyInfo before ProxyBaseImpl is built from it.
        proxyInfo.base = "TypedProxyPushSupplier";
        proxyImpl_ = new ProxyBaseImpl(proxyInfo, this);
        ops_ = ops;
    }


    ///////////////////////////////////////////////////////////////////////
    // Operations defined in interface ProxyPushSupplier
    //

    public synchronized void connect_push_consumer(PushConsumer consumer) throws AlreadyConnected, TypeError {

        if (proxyImpl_.getState() == ProxyState.Destroyed) {
            throw new OBJECT_NOT_EXIST();
        }
        if (proxyImpl_.getState() == ProxyState.Discarding) {
            throw new TRANSIENT();
        }
        if (proxyImpl_.getState() == ProxyState.Connected) {
            throw new AlreadyConnected();
        }

        // Unlike the typed push consumer, which accepts a null peer, a consumer is required here,
        // because events are pushed to it.
        if (consumer == null) {
            throw new BAD_PARAM();
        }

        QoSParameters params = new QoSParameters();
        proxyImpl_.resolveQoSParams(params);

        // The timeout is applied before narrowing, so both consumer_ and the typed view derived
        // from it carry it.
        consumer_ = PushConsumerHelper.narrow(proxyImpl_.applyRequestTimeout(consumer, params));

        // The consumer must be a TypedPushConsumer.
        TypedPushConsumer typedConsumer;
        // narrow raises BAD_PARAM when the object is not a TypedPushConsumer; that is handled like
        // a null result, clearing consumer_ and raising TypeError.
        try {
            typedConsumer = TypedPushConsumerHelper.narrow(consumer_);
        } catch (BAD_PARAM ex) {
            typedConsumer = null;
        }
        if (typedConsumer == null) {
            consumer_ = null;
            throw new TypeError();
        }
        // This remote call runs before the state changes, so if it throws, the proxy is not marked
        // Connected.
        org.omg.CORBA.Object typedObj = typedConsumer.get_typed_consumer();

        proxyImpl_.stampRequest();
        proxyImpl_.setState(ProxyState.Connected);

        // Only one pusher exists per proxy; the AlreadyConnected check above keeps a second
        // connect from getting here.
        Assert._OB_assert(pusher_ == null);
        // The thread gets both the plain consumer and the typed object; events are pushed to the
        // typed one, and the QoS values bound event count and retries.
        pusher_ = new TypedPusherThread(consumer_, typedObj, _this(),
                                      proxyImpl_.getLogger(),
                                      proxyImpl_.getId(),
                                      params.maxEvents,
                                      params.maxRetries,
                                      params.retryTimeout,
                                      params.retryMultiplier);
        pusher_.start();

        // Each event of the interface's operations that reaches this
        // proxy's pipe is queued on the pusher.
        PipeSegment pushPipe = new PipeSegment() {
            public boolean receive(Event_impl event) {
                // Once destroy_ is set, the segment reports false and queues nothing.
                if (destroy_) {
                    return false;
                }
                // Each entry in ops_ whose name equals the event's operation queues the event
                // once.
                for (int i = 0; i < ops_.length; i++) {
                    if (ops_[i].name.equals(event.op())) {
                        pusher_.newEvent(event);
                    }
                }
                // True is returned whether or not the event was queued, so an event for another
                // operation is dropped here.
                return true;
            }
        };
        // The segment is recorded with ProxyBaseImpl and then attached to the parent pipe, from
        // which events begin to arrive.
        proxyImpl_.setMyPipe(pushPipe);
        proxyImpl_.getParentPipe().connect(pushPipe);
    }

    public synchronized void disconnect_push_supplier() {

        if (proxyImpl_.getState() == ProxyState.Destroyed) {
            throw new OBJECT_NOT_EXIST();
        }
        if (proxyImpl_.getState() == ProxyState.Discarding) {
            throw new TRANSIENT();
        }

        // Destroyed and Discarding are refused first; the actual disconnect is left to
        // ProxyBaseImpl.
        proxyImpl_.disconnect();
    }

    ///////////////////////////////////////////////////////////////////////
    // Operations defined in ProxyBase
    //

    public POA _default_POA() {
        return proxyImpl_.getPoa();
    }

    /**
     * Only the proxy itself is deactivated; this class activates no other servant.
     */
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

    /**
     * The pusher is halted before the consumer is told, so no further pushes follow the disconnect
     * notice; a SystemException from the consumer is ignored.
     */
    public void disconnectPeer() {
        if (pusher_ != null) {
            pusher_.halt();
        }

        if (consumer_ != null) {
            try {
                consumer_.disconnect_push_consumer();
            } catch (SystemException ex) {
            }

            consumer_ = null;
        }
    }

    public synchronized void disconnect() {
        proxyImpl_.disconnect();
    }

    /**
     * Besides ProxyBaseImpl's own handling, discarding halts the pusher so queued events stop
     * being delivered.
     */
    public synchronized void discardRequests() {
        proxyImpl_.discardRequests();

        if (pusher_ != null) {
            pusher_.halt();
        }
    }

    public synchronized boolean destroyed() {
        return proxyImpl_.destroyed();
    }

    public boolean canReap() {
        // A push supplier proxy is never reaped: the channel, not its
        // consumer, makes the requests.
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
