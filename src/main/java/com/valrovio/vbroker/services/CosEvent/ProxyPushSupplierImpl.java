/*
 * Consumer-side proxy that buffers channel events in a bounded queue and delivers them to a remote
 * PushConsumer from its own daemon thread. provide adds to the queue and wakes the pusher. run
 * takes events oldest first, pushes each one, and waits on the queue's monitor while the queue is
 * empty. disconnect clears the consumer and wakes the pusher, which then stops. Any push failure
 * also ends the thread, which disconnects the proxy.
 */
package com.valrovio.vbroker.services.CosEvent;

import org.omg.CORBA.Any;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.SystemException;
import org.omg.CosEventChannelAdmin.AlreadyConnected;
import org.omg.CosEventChannelAdmin._ProxyPushSupplierImplBase;
import org.omg.CosEventComm.Disconnected;
import org.omg.CosEventComm.PushConsumer;

class ProxyPushSupplierImpl extends _ProxyPushSupplierImplBase
		                    implements Disconnectable,
		                               Runnable {
    private Channel _channel;
    private PushConsumer _pushConsumer;
    private Queue _data;
    private Thread _suspendedThread;

    ProxyPushSupplierImpl(Channel channel) {
	super();

	_channel = channel;

	_data = new Queue();
    }

    public void connect_push_consumer(PushConsumer consumer)
	throws AlreadyConnected {
	if (_pushConsumer != null) {
	    throw new AlreadyConnected();
	}

	_pushConsumer = consumer;
	_channel.connect(this);

	// One pusher thread per connection, running this object's run method.
	Thread pusher = new Thread(this);

	pusher.setDaemon(true);
	pusher.start();
	
	if (_channel.debug()) {
	    System.out.println("connecting push consumer: " + this + ", " +
			       _pushConsumer);
	}
    }

    public void disconnect() {
	disconnect_push_supplier();
    }

    public synchronized void disconnect_push_supplier() {
	if (_pushConsumer == null) {
	    return;
	}

	if (_channel.debug()) {
	    System.out.println("disconnecting push consumer: " + this + ", " +
			       _pushConsumer);
	}

	try {
	    _pushConsumer.disconnect_push_consumer();
	} catch (NO_IMPLEMENT ni) {
	} catch (SystemException se) {
	    se.printStackTrace();
	}

	_channel.disconnect(this);
	_pushConsumer = null;

	synchronized (_data) {
	    if (_suspendedThread != null) {
		_data.notify();
		_suspendedThread = null;
	    }
	}
    }

    void provide(Any data) {
	// Events that arrive before connect or after disconnect are dropped rather than queued.
	if (_pushConsumer == null) {
	    return;
	}

	synchronized (_data) {
	    // When the queue is full, the oldest event is discarded so the newest always gets in.
	    if (_data.length() >= _channel.maxQueueLength()) {
		if (_channel.debug()) {
		    System.out.println("Data queue overflowed for: " +
				       _pushConsumer);
		}

		try {
		    _data.remove();
		} catch (EmptyQueueException eqe) {
		}
	    }

	    _data.add(data);

	    // Wake the pusher thread if it is waiting for data.
	    if (_suspendedThread != null) {
		_data.notify();
	    }
	}

	if (_channel.debug()) {
	    System.out.println("ProxyPushSupplier::provide: " + data);
	}
    }

    public void run() {
	boolean carryOn = true;

	while (carryOn) {
	    try {
		Any data = null;
	    
		while (data == null) {
		    try {
			synchronized (_data) {
			    data = (Any) _data.remove();
			}
		    } catch (EmptyQueueException eqe) {
			synchronized (_data) {
			    // If another thread is already waiting, this pusher gives up.
			    if (_suspendedThread != null) {
				new Exception().printStackTrace();
				throw new Disconnected();
			    }

			    // A disconnect ends the pusher.
			    if (_pushConsumer == null) {
				throw new Disconnected();
			    }

			    _suspendedThread = Thread.currentThread();
			    // Rechecked under the lock so an event added after the failed remove does not
			    // leave the thread waiting.
			    if (_data.empty()) {
				_data.wait();
			    }
			    _suspendedThread = null;
			}
		    }
		}

		// Read once into a local, because disconnect may null the field between the check and the
		// push.
		PushConsumer consumer = _pushConsumer;
		if (consumer == null) {
		    throw new Disconnected();
		}
		consumer.push(data);
	    } catch (Disconnected d) {
		carryOn = false;
	    } catch (InterruptedException ie) {
		carryOn = false;
	    } catch (NO_IMPLEMENT ni) {
		carryOn = false;
	    } catch (SystemException se) {
		carryOn = false;
		se.printStackTrace();
	    }
	}

	// Also reached after an external disconnect; it then returns at once because _pushConsumer is
	// already null.
	disconnect_push_supplier();
    }
}
