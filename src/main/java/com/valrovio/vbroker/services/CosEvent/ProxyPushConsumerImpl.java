/*
 * Supplier-side proxy that takes events pushed by a remote PushSupplier and forwards each one
 * straight to the channel, with no buffering. Disconnecting notifies the supplier, unregisters the
 * proxy from the channel and clears the supplier, so later pushes fail.
 */
package com.valrovio.vbroker.services.CosEvent;

import org.omg.CORBA.Any;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.SystemException;
import org.omg.CosEventChannelAdmin.AlreadyConnected;
import org.omg.CosEventChannelAdmin._ProxyPushConsumerImplBase;
import org.omg.CosEventComm.Disconnected;
import org.omg.CosEventComm.PushSupplier;

class ProxyPushConsumerImpl extends _ProxyPushConsumerImplBase
		                    implements Disconnectable {
    private Channel _channel;

    private PushSupplier _pushSupplier;

    ProxyPushConsumerImpl(Channel channel) {
	_channel = channel;
    }

    public void connect_push_supplier(PushSupplier supplier)
	                                    throws AlreadyConnected {
	if (_pushSupplier != null) {
	    throw new AlreadyConnected();
	}

	_pushSupplier = supplier;
	_channel.connect(this);

	if (_channel.debug()) {
	    System.out.println("connecting push supplier: "+
			       this + ", " +
			       _pushSupplier);
	}
    }

    public void push(Any data) throws Disconnected {
	// Pushes that arrive before connect or after disconnect are rejected with Disconnected.
	if (_pushSupplier == null) {
	    throw new Disconnected();
	}

	if (_channel.debug()) {
	    System.out.println("ProxyPushConsumer::push: " + this + ", " +
			       _pushSupplier + ", " + data);
	}

	_channel.provide(data);
    }

    public void disconnect() {
	disconnect_push_consumer();
    }

    public void disconnect_push_consumer() {
	if (_pushSupplier == null) {
	    return;
	}

	if (_channel.debug()) {
	    System.out.println("disconnecting push supplier: " +
			       this + ", " + _pushSupplier);
	}

	try {
	    // A supplier that does not implement the callback raises NO_IMPLEMENT, which is ignored;
	    // other system errors are printed, and the disconnect still completes.
	    _pushSupplier.disconnect_push_supplier();
	} catch (NO_IMPLEMENT ni) {
	} catch (SystemException se) {
	    se.printStackTrace();
	}

	_channel.disconnect(this);
	_pushSupplier = null;
    }
}
