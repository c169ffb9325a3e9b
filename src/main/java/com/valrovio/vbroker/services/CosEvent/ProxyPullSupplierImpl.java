/*
 * Consumer-side proxy that buffers channel events in a bounded queue until a remote PullConsumer
 * fetches them. provide, called by the channel, appends to the queue. try_pull removes one event
 * without blocking. pull loops on try_pull and waits on the queue's monitor while the queue is
 * empty. The queue object is the lock for both the queue and _suspendedThread. disconnect clears
 * the consumer and wakes any waiter, so that pull then ends with Disconnected.
 */
package com.valrovio.vbroker.services.CosEvent;

import org.omg.CORBA.Any;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.SystemException;
import org.omg.CosEventChannelAdmin.AlreadyConnected;
import org.omg.CosEventChannelAdmin._ProxyPullSupplierImplBase;
import org.omg.CosEventComm.Disconnected;
import org.omg.CosEventComm.PullConsumer;

class ProxyPullSupplierImpl extends _ProxyPullSupplierImplBase
		                    implements Disconnectable {
    private Channel _channel;
    private PullConsumer _pullConsumer;
    private Queue       _data;
    /**
     * Non-null only while a pull caller is waiting; provide and disconnect notify only in that
     * case.
     */
    private Thread      _suspendedThread;

    ProxyPullSupplierImpl(Channel channel) {
	super();

	_channel = channel;
	_data = new Queue();
    }

    public void connect_pull_consumer(PullConsumer consumer)
	                                    throws AlreadyConnected {
	if (_pullConsumer != null) {
	    throw new AlreadyConnected();
	}

	_pullConsumer = consumer;
	_channel.connect(this);

	if (_channel.debug()) {
	    System.out.println("connecting pull consumer: " + this + ", " +
			       _pullConsumer);
	}
    }

    void provide(Any data) {
	synchronized (_data) {
	    // For example, with a maximum length of 3 and 3 events queued, the oldest is removed
	    // before the new one is added, so the queue keeps the latest 3.
	    if (_data.length() >= _channel.maxQueueLength()) {
		if (_channel.debug()) {
		    System.out.println("Data queue overflowed for: " +
				       _pullConsumer);
		}

		try {
		    _data.remove();
		} catch (EmptyQueueException eqe) {
		}
	    }

	    _data.add(data);

	    // Wake a thread blocked in pull() waiting for data.
	    if (_suspendedThread != null) {
		_data.notify();
	    }
	}

	if (_channel.debug()) {
	    System.out.println("ProxyPullSupplier::provide: " + data);
	}
    }

    public Any pull() throws Disconnected {
	Any data;
	BooleanHolder present = new BooleanHolder();
	
	while (true) {
	    data = try_pull(present);

	    if (present.value) {
		break;
	    } else {
		synchronized (_data) {
		    // Only one thread may wait at a time; a second concurrent pull prints a stack trace
		    // and fails with Disconnected.
		    if (_suspendedThread != null) {
			new Exception().printStackTrace();
			throw new Disconnected();
		    }

		    _suspendedThread = Thread.currentThread();
		    // Rechecked under the lock so an event added between try_pull and here is not missed.
		    // After a disconnect the loop's next try_pull throws Disconnected.
		    if (_data.empty() && _pullConsumer != null) {
			try {
			    _data.wait();
			} catch (InterruptedException ie) {
			}
		    }
		    _suspendedThread = null;
		}
	    }
	}

	if (_channel.debug()) {
	    System.out.println("ProxyPullSupplier::pull: " + data);
	}

	return data;
    }

    public Any try_pull(BooleanHolder has_event) throws Disconnected {
	if (_pullConsumer == null) {
	    throw new Disconnected();
	}

	has_event.value = true;
	// This empty Any is what the caller gets back when the queue is empty and has_event is false.
	Any data = _orb().create_any();
	
	synchronized (_data) {
	    try {
		data = (Any) _data.remove();
	    } catch (EmptyQueueException eqe) {
		has_event.value = false;
	    }
	}
	    
	if (_channel.debug()) {
	    System.out.println("ProxyPullSupplier::try_pull: " +
			       (has_event.value ?
				data.toString():
				"NO DATA"));
	}

	return data;
    }

    public void disconnect() {
	disconnect_pull_supplier();
    }

    public void disconnect_pull_supplier() {
	if (_pullConsumer == null) {
	    return;
	}

	if (_channel.debug()) {
	    System.out.println("disconnecting pull consumer: " + this + ", " +
			       _pullConsumer);
	}

	try {
	    _pullConsumer.disconnect_pull_consumer();
	} catch (NO_IMPLEMENT ni) {
	} catch (SystemException se) {
	    se.printStackTrace();
	}

	_channel.disconnect(this);

	_pullConsumer = null;

	// Wakes a pull blocked on the queue so it can see the cleared consumer.
	synchronized (_data) {
	    if (_suspendedThread != null) {
		_data.notify();
		_suspendedThread = null;
	    }
	}
    }
}
