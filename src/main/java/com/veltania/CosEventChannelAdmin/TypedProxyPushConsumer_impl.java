/*
 * Receives typed events from a supplier and passes them into the channel's pipe. A supplier first
 * calls connect_push_supplier, then gets the typed consumer from get_typed_consumer and calls the
 * interface's operations on it. That consumer is a dynamic servant whose invoke matches each call
 * against ops_, reads its in arguments and sends an Event_impl to the parent pipe. The proxy's
 * state is held by ProxyBaseImpl. Every state check, including those in the inner servant, is made
 * while holding this proxy's monitor, so connects, disconnects and typed calls are serialized.
 */
package com.veltania.CosEventChannelAdmin;

import com.veltania.CosEvent.Event_impl;
import com.veltania.CosEvent.ProxyBase;
import com.veltania.CosEvent.ProxyBaseImpl;
import com.veltania.CosEvent.ProxyConstructorInfo;
import com.veltania.CosEvent.ProxyState;
import com.veltania.CosEvent.QoSParameters;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NVList;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.OperationDescription;
import org.omg.CORBA.ParameterMode;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TRANSIENT;
import org.omg.CosEventChannelAdmin.AlreadyConnected;
import org.omg.CosEventComm.PushSupplier;
import org.omg.CosEventComm.PushSupplierHelper;
import org.omg.CosTypedEventChannelAdmin.TypedProxyPushConsumerPOA;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

///////////////////////////////////////////////////////////////////////////
// class TypedProxyPushConsumer_impl
//

/**
 * Implementation of interface TypedProxyPushConsumer.  This is a local
 * class only and not exposed through IDL.
 */
final class TypedProxyPushConsumer_impl extends TypedProxyPushConsumerPOA implements ProxyBase {
    /**
     * Holds the proxy's state, last request time, POA, ORB, logger and parent pipe; every
     * ProxyBase operation below delegates to it.
     */
    private ProxyBaseImpl proxyImpl_;
    /**
     * Set only when a non-null supplier connects, and cleared by disconnectPeer after the supplier
     * has been told.
     */
    private PushSupplier supplier_;
    /**
     * Repository id of the typed interface, reported by the typed consumer's _all_interfaces.
     */
    private String key_;
    /**
     * Descriptions of the interface's operations, which invoke uses to accept a call and to type
     * its arguments.
     */
    private OperationDescription[] ops_;
    private TypedConsumer typedConsumer_;
    /**
     * Stays null until the first get_typed_consumer call; deactivateObject also reads it to tell
     * whether the typed servant was ever activated.
     */
    private org.omg.CORBA.Object typedRef_;

    ///////////////////////////////////////////////////////////////////////
    // Constructor
    //

    /**
     * Creates a new TypedProxyPushConsumer instance for the interface
     * key, whose operations are ops.
     */
    TypedProxyPushConsumer_impl(ProxyConstructorInfo proxyInfo, String key, OperationDescription[] ops) {
        // The name is written into proxyInfo before proxyInfo is handed to ProxyBaseImpl.
        proxyInfo.base = "TypedProxyPushConsumer";
        proxyImpl_ = new ProxyBaseImpl(proxyInfo, this);
        key_ = key;
        ops_ = ops;
        // The typed servant is created here but gets no reference until get_typed_consumer is
        // called.
        typedConsumer_ = new TypedConsumer();
    }


    ///////////////////////////////////////////////////////////////////////
    // Operations defined in interface TypedProxyPushConsumer
    //

    public synchronized void connect_push_supplier(PushSupplier supplier) throws AlreadyConnected {

        // Checks run in a fixed order: Destroyed gives OBJECT_NOT_EXIST, Discarding gives
        // TRANSIENT and Connected gives AlreadyConnected, so a destroyed proxy never reports
        // AlreadyConnected.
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
            // The resolved QoS parameters set the request timeout that is applied to the supplier
            // reference before it is narrowed and stored.
            proxyImpl_.resolveQoSParams(params);
            supplier_ = PushSupplierHelper.narrow(proxyImpl_.applyRequestTimeout(supplier, params));
        }

        // The timestamp is refreshed before the state becomes Connected, so lastRequestTime counts
        // the connect as a request.
        proxyImpl_.stampRequest();
        proxyImpl_.setState(ProxyState.Connected);
    }

    // Typed events arrive through the typed consumer only.
    public void push(Any any) {
        throw new NO_IMPLEMENT();
    }

    /**
     * Only a destroyed proxy refuses; a reference can be fetched before connecting or while
     * discarding, but typed calls made through it are refused by invoke.
     */
    public synchronized org.omg.CORBA.Object get_typed_consumer() {

        if (proxyImpl_.getState() == ProxyState.Destroyed) {
            throw new OBJECT_NOT_EXIST();
        }

        // The first call gets a reference from the proxy's POA and caches it, so every later call
        // returns the same object.
        if (typedRef_ == null) {
            try {
                typedRef_ = _default_POA().servant_to_reference(typedConsumer_);
            } catch (org.omg.PortableServer.POAPackage.ServantNotActive ex) {
                // The POA's checked exceptions are turned into unchecked ones, so a failure
                // reaches the caller as a runtime error.
                throw new RuntimeException();
            } catch (org.omg.PortableServer.POAPackage.WrongPolicy ex) {
                throw new RuntimeException();
            }
        }
        return typedRef_;
    }

    public synchronized void disconnect_push_consumer() {

        if (proxyImpl_.getState() == ProxyState.Destroyed) {
            throw new OBJECT_NOT_EXIST();
        }
        if (proxyImpl_.getState() == ProxyState.Discarding) {
            throw new TRANSIENT();
        }

        // Leaves the disconnect itself, including any call back to the supplier, to ProxyBaseImpl.
        proxyImpl_.disconnect();
    }

    /**
     * Each call of the interface's operations on the typed consumer is
     * passed into the pipe as an event with the call's arguments.
     */
    final class TypedConsumer extends DynamicImplementation {
        /**
         * Reports key_ as the only interface, so the dynamic servant presents itself as the typed
         * interface.
         */
        public String[] _all_interfaces(POA poa, byte[] objectId) {
            return new String[] { key_ };
        }

        /**
         * The typed servant lives in the proxy's own POA, which is where deactivateObject looks it
         * up.
         */
        public POA _default_POA() {
            return proxyImpl_.getPoa();
        }

        public void invoke(ServerRequest request) {
            OperationDescription op = null;
            // The loop does not stop at the first match, so if two descriptions share a name the
            // later one is used.
            for (int i = 0; i < ops_.length; i++) {
                if (ops_[i].name.equals(request.operation())) {
                    op = ops_[i];
                }
            }

            // A typed event carries in parameters only and returns nothing.
            if (op == null || op.result.kind() != TCKind.tk_void) {
                throw new BAD_OPERATION();
            }
            // The list is sized to the parameter count, and each Any is given its declared type so
            // request.arguments can read the incoming values into it.
            NVList args = proxyImpl_.getOrb().create_list(op.parameters.length);
            for (int i = 0; i < op.parameters.length; i++) {
                // Any out or inout parameter rejects the whole call, even if earlier parameters
                // were already added.
                if (op.parameters[i].mode != ParameterMode.PARAM_IN) {
                    throw new BAD_OPERATION();
                }
                Any value = proxyImpl_.getOrb().create_any();
                value.type(op.parameters[i].type);
                args.add_value(op.parameters[i].name, value, ARG_IN.value);
            }
            // This call fills the Any values in args from the request; the event below carries
            // these same values.
            request.arguments(args);

            // Arguments are read without the lock, and the state is then checked under the outer
            // proxy's monitor, which connect and disconnect also hold.
            synchronized (TypedProxyPushConsumer_impl.this) {
                if (proxyImpl_.getState() == ProxyState.Destroyed) {
                    throw new OBJECT_NOT_EXIST();
                }
                if (proxyImpl_.getState() == ProxyState.Discarding) {
                    throw new TRANSIENT();
                }
                // Any state other than Connected, such as before connect_push_supplier, is a call
                // in the wrong order.
                if (proxyImpl_.getState() != ProxyState.Connected) {
                    throw new BAD_INV_ORDER();
                }
                proxyImpl_.stampRequest();

                // The event keeps the operation's name and the argument list, so a typed push
                // supplier can replay it later as the same call.
                Event_impl event = new Event_impl(proxyImpl_.getLogger(), args, op.name, proxyImpl_.getId());
                proxyImpl_.getParentPipe().receive(event);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////
    // Operations defined in ProxyBase
    //

    public POA _default_POA() {
        return proxyImpl_.getPoa();
    }

    /**
     * Deactivates the proxy first, then the typed servant, but only if get_typed_consumer ever
     * gave it a reference.
     */
    public void deactivateObject() {
        POA poa = _default_POA();
        try {
            poa.deactivate_object(poa.servant_to_id(this));
            if (typedRef_ != null) {
                poa.deactivate_object(poa.servant_to_id(typedConsumer_));
            }
        } catch (org.omg.PortableServer.POAPackage.ServantNotActive ex) {
            throw new RuntimeException();
        } catch (org.omg.PortableServer.POAPackage.WrongPolicy ex) {
            throw new RuntimeException();
        } catch (org.omg.PortableServer.POAPackage.ObjectNotActive ex) {
            throw new RuntimeException();
        }
    }

    /**
     * Tells the supplier it is disconnected and ignores system exceptions, since the supplier may
     * already be gone; clearing the field means it is told only once.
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

    /**
     * Unlike the typed push supplier, this proxy reports that it may be reaped; connect and each
     * accepted typed call refresh lastRequestTime.
     */
    public boolean canReap() {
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
