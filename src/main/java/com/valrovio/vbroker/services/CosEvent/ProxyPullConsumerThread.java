/*
 * Daemon loop that pulls each event from a PullSupplier and passes it to the channel. It stops
 * when the supplier reports Disconnected or a CORBA system error occurs, then disconnects its
 * owning proxy.
 */
package com.valrovio.vbroker.services.CosEvent;

import org.omg.CORBA.Any;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.SystemException;
import org.omg.CosEventComm.Disconnected;
import org.omg.CosEventComm.PullSupplier;

class ProxyPullConsumerThread extends Thread {
    private Channel _channel;
    private ProxyPullConsumerImpl _proxyPullConsumer;
    private PullSupplier _pullSupplier;
    
    ProxyPullConsumerThread(Channel channel,
			    ProxyPullConsumerImpl pullConsumer,
			    PullSupplier pullSupplier) {
	_channel = channel;
	_proxyPullConsumer = pullConsumer;
	_pullSupplier = pullSupplier;
    }

    public void run() {
	boolean carryOn = true;

	while (carryOn) {
	    try {
		Any data = _pullSupplier.pull();
		_channel.provide(data);
	    } catch (Disconnected d) {
		carryOn = false;
	    } catch (NO_IMPLEMENT ni) {
		carryOn = false;
	    } catch (SystemException se) {
		carryOn = false;
		se.printStackTrace();
	    }
	}

	// The proxy sees this thread as the current one and so skips stopping it.
	_proxyPullConsumer.disconnect_pull_consumer();
    }
}
