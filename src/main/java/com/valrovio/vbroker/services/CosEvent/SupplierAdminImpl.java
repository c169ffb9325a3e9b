/*
 * Creates a new push- or pull-consumer proxy bound to the channel on each call, registers it with
 * the BOA so it can receive requests, and returns it. The returned proxy is not yet connected to
 * any supplier.
 */
package com.valrovio.vbroker.services.CosEvent;

import org.omg.CosEventChannelAdmin.ProxyPullConsumer;
import org.omg.CosEventChannelAdmin.ProxyPushConsumer;
import org.omg.CosEventChannelAdmin._SupplierAdminImplBase;

class SupplierAdminImpl extends _SupplierAdminImplBase {
    private Channel _channel;
    
    SupplierAdminImpl(Channel channel) {
	_channel = channel;
    }
    
    public ProxyPushConsumer obtain_push_consumer() {
	ProxyPushConsumer ppc = new ProxyPushConsumerImpl(_channel);
	_boa().obj_is_ready(ppc);

	if (_channel.debug()) {
	    System.out.println("SupplierAdmin::obtain_push_consumer: " + ppc);
	}

	return ppc;
    }

    public ProxyPullConsumer obtain_pull_consumer() {
	ProxyPullConsumer ppc = new ProxyPullConsumerImpl(_channel);
	_boa().obj_is_ready(ppc);

	if (_channel.debug()) {
	    System.out.println("SupplierAdmin::obtain_pull_consumer: " + ppc);
	}

	return ppc;
    }
}
