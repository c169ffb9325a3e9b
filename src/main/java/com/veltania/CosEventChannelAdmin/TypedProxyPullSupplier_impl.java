/*
 * Proxy from which a consumer pulls typed events. Connecting attaches a PullPipeSegment to the
 * parent pipe, and that segment queues only events whose operation is handed out by one of the
 * interface's pull_ or try_ operations. Consumers do not call pull or try_pull; they call
 * get_typed_supplier, which returns a dynamic servant registered under the interface key. That
 * servant's invoke maps pull_op to a blocking wait and try_op to a poll for the next event of op,
 * returning the event's arguments as out parameters. pulling_ counts blocked pull_ calls, so
 * canReap refuses while any of them waits.
 */
package com.veltania.CosEventChannelAdmin;

import com.veltania.CORBA.ORB;
import com.veltania.CosEvent.Event_impl;
import com.veltania.CosEvent.ProxyBase;
import com.veltania.CosEvent.ProxyBaseImpl;
import com.veltania.CosEvent.ProxyConstructorInfo;
import com.veltania.CosEvent.ProxyState;
import com.veltania.CosEvent.QoSParameters;

import org.omg.CORBA.ARG_OUT;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BooleanHolder;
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
import org.omg.CosEventComm.PullConsumer;
import org.omg.CosEventComm.PullConsumerHelper;
import org.omg.CosTypedEventChannelAdmin.TypedProxyPullSupplierPOA;
import org.omg.DynamicAny.DynAnyFactory;
import org.omg.DynamicAny.DynAnyFactoryHelper;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

///////////////////////////////////////////////////////////////////////////
// class TypedProxyPullSupplier_impl
//

/**
 * Implementation of interface TypedProxyPullSupplier.  This is a local
 * class only and not exposed through IDL.
 */
final class TypedProxyPullSupplier_impl extends TypedProxyPullSupplierPOA implements ProxyBase {
    private ProxyBaseImpl proxyImpl_;
    private PullPipeSegment pullPipe_;
    private PullConsumer consumer_;
    /**
     * Queue limit for the pull pipe; a missing or non-numeric ooc.event.max_events property makes
     * parseLong throw and construction fail with RuntimeException.
     */
    private long maxEvents_;
    /**
     * Number of invoke calls currently waiting in a pull_ operation; changed only under this
     * proxy's lock.
     */
    private int pulling_;
    private String key_;
    private OperationDescription[] ops_;
    /**
     * Created with the proxy but activated only on the first get_typed_supplier call.
     */
    private TypedSupplier typedSupplier_;
    /**
     * Null until get_typed_supplier activates the inner servant; deactivateObject uses it to tell
     * whether that servant is active.
     */
    private org.omg.CORBA.Object typedRef_;

    ///////////////////////////////////////////////////////////////////////
    // Constructor
    //

    /**
     * Creates a new TypedProxyPullSupplier instance for the pull interface
     * key, whose operations are ops: pull_op and try_op for each operation
     * op of the events.
     */
    TypedProxyPullSupplier_impl(ProxyConstructorInfo proxyInfo, String key, OperationDescription[] ops) {
        proxyInfo.base = "TypedProxyPullSupplier";
        proxyImpl_ = new ProxyBaseImpl(proxyInfo, this);
        pulling_ = 0;
        key_ = key;
        ops_ = ops;
        typedSupplier_ = new TypedSupplier();

        // Get the pull pipe's max events property from the orb's
        // properties.
        try {
            maxEvents_ =
                Long.parseLong(((ORB) proxyImpl_.getOrb()).
                                properties().getProperty("ooc.event.max_events"));
        } catch (NumberFormatException ex) {
            throw new RuntimeException();
        }
    }


    /**
     * The event operation that the pull operation name hands out, or null.
     */
    static String eventOp(String name) {
        // The prefix lengths match the substring offsets: pull_price and try_price both give
        // price, while a name with neither prefix, such as price, gives null.
        if (name.startsWith("pull_")) {
            return name.substring(5);
        }
        if (name.startsWith("try_")) {
            return name.substring(4);
        }
        return null;
    }

    ///////////////////////////////////////////////////////////////////////
    // Operations defined in interface TypedProxyPullSupplier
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
            QoSParameters params = new QoSParameters();
            proxyImpl_.resolveQoSParams(params);
            // QoS parameters are resolved only when there is a consumer to apply the request
            // timeout to.
            consumer_ = PullConsumerHelper.narrow(proxyImpl_.applyRequestTimeout(consumer, params));
        }

        proxyImpl_.stampRequest();
        // connect holds the proxy lock from here until pullPipe_ is assigned below, so any code
        // that sees Connected under the lock also sees the pipe.
        proxyImpl_.setState(ProxyState.Connected);

        // Only the events that the pull interface hands out are queued.
        pullPipe_ = new PullPipeSegment(proxyImpl_.getLogger(), maxEvents_, proxyImpl_.getId()) {
            public boolean receive(Event_impl event) {
                // An event matches when its op equals the event operation of any interface
                // operation; events with a null op, and names without either prefix, never match.
                for (int i = 0; i < ops_.length; i++) {
                    if (event.op() != null && event.op().equals(eventOp(ops_[i].name))) {
                        return super.receive(event);
                    }
                }
                // Unmatched events are not queued; the result then depends only on the segment's
                // own destroy_ field, not on the event.
                return !destroy_;
            }
        };
        proxyImpl_.setMyPipe(pullPipe_);
        // Joined to the parent only after it is registered as this proxy's pipe.
        proxyImpl_.getParentPipe().connect(pullPipe_);
    }

    // Typed events are handed out through the typed supplier only.
    public Any pull() {
        // Typed events are pulled only through the object from get_typed_supplier.
        throw new NO_IMPLEMENT();
    }

    public Any try_pull(BooleanHolder hasEvent) {
        throw new NO_IMPLEMENT();
    }

    public synchronized org.omg.CORBA.Object get_typed_supplier() {

        if (proxyImpl_.getState() == ProxyState.Destroyed) {
            throw new OBJECT_NOT_EXIST();
        }

        // servant_to_reference activates the inner servant in this proxy's POA on first use, and
        // the reference is then cached. It is allowed in any state except Destroyed, including
        // before a consumer connects.
        if (typedRef_ == null) {
            try {
                typedRef_ = _default_POA().servant_to_reference(typedSupplier_);
            } catch (org.omg.PortableServer.POAPackage.ServantNotActive ex) {
                throw new RuntimeException();
            } catch (org.omg.PortableServer.POAPackage.WrongPolicy ex) {
                throw new RuntimeException();
            }
        }
        return typedRef_;
    }

    public synchronized void disconnect_pull_supplier() {

        if (proxyImpl_.getState() == ProxyState.Destroyed) {
            throw new OBJECT_NOT_EXIST();
        }

        if (proxyImpl_.getState() == ProxyState.Discarding) {
            throw new TRANSIENT();
        }

        proxyImpl_.disconnect();
    }

    /**
     * The typed supplier answers pull_op, which waits for the next event of
     * operation op, and try_op, which returns whether there was one; the
     * event's arguments come back as the out parameters.
     */
    final class TypedSupplier extends DynamicImplementation {
        public String[] _all_interfaces(POA poa, byte[] objectId) {
            // The servant claims only key_, the interface id given to the proxy's constructor.
            return new String[] { key_ };
        }

        public POA _default_POA() {
            return proxyImpl_.getPoa();
        }

        public void invoke(ServerRequest request) {
            OperationDescription op = null;
            // Linear search with no early exit, so if two operations share a name, the last one
            // wins.
            for (int i = 0; i < ops_.length; i++) {
                if (ops_[i].name.equals(request.operation())) {
                    op = ops_[i];
                }
            }

            // pull_op returns nothing, try_op a boolean; all parameters are out.
            boolean isTry = request.operation().startsWith("try_");
            // isTry comes from the request's name, and the result kind must agree with it.
            // try_price returning boolean passes, while pull_price returning long, or any name
            // without a prefix, raises BAD_OPERATION.
            if (op == null || eventOp(op.name) == null
                || op.result.kind() != (isTry ? TCKind.tk_boolean : TCKind.tk_void)) {
                throw new BAD_OPERATION();
            }
            // One Any per parameter, typed from the repository description; any in or inout
            // parameter ends the call with BAD_OPERATION.
            NVList args = proxyImpl_.getOrb().create_list(op.parameters.length);
            for (int i = 0; i < op.parameters.length; i++) {
                if (op.parameters[i].mode != ParameterMode.PARAM_OUT) {
                    throw new BAD_OPERATION();
                }
                Any value = proxyImpl_.getOrb().create_any();
                value.type(op.parameters[i].type);
                args.add_value(op.parameters[i].name, value, ARG_OUT.value);
            }
            // DSI requires arguments to be called before set_result, which the try_ branch below
            // may call.
            request.arguments(args);

            Event_impl event = null;
            // A pull_ call blocks outside the proxy lock, with pulling_ raised, so other calls and
            // canReap can run meanwhile. Without a pipe (not yet connected), it does not wait, and
            // the state check below fails with BAD_INV_ORDER.
            if (!isTry) {
                synchronized (TypedProxyPullSupplier_impl.this) {
                    ++pulling_;
                }
                if (pullPipe_ != null) {
                    event = pullPipe_.getFirstEventWait(eventOp(op.name));
                }
            }

            // The state is rechecked after any wait, so a proxy destroyed or discarded during a
            // blocked pull_ reports OBJECT_NOT_EXIST or TRANSIENT.
            synchronized (TypedProxyPullSupplier_impl.this) {
                if (!isTry) {
                    --pulling_;
                }

                if (proxyImpl_.getState() == ProxyState.Destroyed) {
                    throw new OBJECT_NOT_EXIST();
                }
                if (proxyImpl_.getState() == ProxyState.Discarding) {
                    throw new TRANSIENT();
                }
                if (proxyImpl_.getState() != ProxyState.Connected) {
                    throw new BAD_INV_ORDER();
                }
                proxyImpl_.stampRequest();

                if (isTry) {
                    // try_ polls under the lock without waiting; Connected guarantees pullPipe_ is
                    // set here, and the boolean result is true exactly when an event was found.
                    event = pullPipe_.getFirstEvent(eventOp(op.name));
                    Any result = proxyImpl_.getOrb().create_any();
                    result.insert_boolean(event != null);
                    request.set_result(result);
                }
            }

            // The out parameters get the event's arguments or, without an
            // event, the default values of their types.
            for (int i = 0; i < args.count(); i++) {
                try {
                    Any value;
                    // Arguments are matched by position. For an event with one argument and an
                    // operation with two out parameters, the second parameter gets the default
                    // value of its type, built through the DynAnyFactory. The same happens to
                    // every parameter when there is no event.
                    if (event != null && i < event.args().count()) {
                        value = event.args().item(i).value();
                    } else {
                        DynAnyFactory factory = DynAnyFactoryHelper.narrow(
                            proxyImpl_.getOrb().resolve_initial_references("DynAnyFactory"));
                        value = factory.create_dyn_any_from_type_code(op.parameters[i].type).to_any();
                    }
                    // The chosen value is copied into the out Any through an input stream, using
                    // the chosen value's own type.
                    args.item(i).value().read_value(value.create_input_stream(), value.type());
                } catch (org.omg.CORBA.UserException ex) {
                    // Covers a failed DynAnyFactory lookup and a type code the factory rejects.
                    throw new RuntimeException();
                }
            }
        }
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
            // The inner servant is deactivated only if get_typed_supplier activated it; otherwise
            // servant_to_id would fail.
            if (typedRef_ != null) {
                poa.deactivate_object(poa.servant_to_id(typedSupplier_));
            }
        } catch (org.omg.PortableServer.POAPackage.ServantNotActive ex) {
            throw new RuntimeException();
        } catch (org.omg.PortableServer.POAPackage.WrongPolicy ex) {
            throw new RuntimeException();
        } catch (org.omg.PortableServer.POAPackage.ObjectNotActive ex) {
            throw new RuntimeException();
        }
    }

    public void disconnectPeer() {
        if (consumer_ != null) {
            try {
                // System exceptions from the remote consumer are ignored, so consumer_ is cleared
                // in any case.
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
        return proxyImpl_.lastRequestTime();
    }

    public void stampRequest() {
        proxyImpl_.stampRequest();
    }

    public String getName() {
        return proxyImpl_.getName();
    }
}
