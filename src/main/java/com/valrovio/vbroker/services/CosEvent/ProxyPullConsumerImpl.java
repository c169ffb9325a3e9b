/*
 * Supplier-side proxy that pulls events from a remote PullSupplier. Connecting starts a daemon
 * ProxyPullConsumerThread that feeds each pulled event to the channel. Disconnecting tells the
 * supplier, unregisters the proxy from the channel and ends the thread.
 */
package com.valrovio.vbroker.services.CosEvent;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.SystemException;
import org.omg.CosEventChannelAdmin.AlreadyConnected;
import org.omg.CosEventChannelAdmin._ProxyPullConsumerImplBase;
import org.omg.CosEventComm.PullSupplier;

class ProxyPullConsumerImpl extends _ProxyPullConsumerImplBase
		                    implements Disconnectable {
    private Channel _channel;
    private PullSupplier _pullSupplier;
    private Thread _thread;
    
    ProxyPullConsumerImpl(Channel channel) {
	_channel = channel;
    }

    public void connect_pull_supplier(PullSupplier supplier)
                                          throws AlreadyConnected {
	// Only one supplier per proxy: a second connect fails, even with the same supplier.
	if (_pullSupplier != null) {
	    throw new AlreadyConnected();
	}

	_pullSupplier = supplier;
	_channel.connect(this);

	_thread = new ProxyPullConsumerThread(_channel, this, _pullSupplier);
	_thread.setDaemon(true);
	_thread.start();

	if (_channel.debug()) {
	    System.out.println("connecting pull supplier: " + this + ", " +
			       _pullSupplier);
	}
    }

    public void disconnect() {
	disconnect_pull_consumer();
    }

    public synchronized void disconnect_pull_consumer() {
	if (_pullSupplier == null) {
	    return;
	}

	if (_channel.debug()) {
	    System.out.println("disconnecting pull supplier: " + this + ", " +
			       _pullSupplier);
	}

	try {
	    _pullSupplier.disconnect_pull_supplier();
	} catch (NO_IMPLEMENT ni) {
	} catch (SystemException se) {
	    se.printStackTrace();
	}

	_channel.disconnect(this);
	_pullSupplier = null;

	// When the pull thread itself calls this after its loop ends, it must not stop itself; it
	// returns and finishes run normally.
	if (_thread != Thread.currentThread()) {
	    _thread.stop();
	}

	_thread = null;
    }
}
