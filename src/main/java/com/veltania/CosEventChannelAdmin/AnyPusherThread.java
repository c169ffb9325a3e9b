/*
 * Pushes one event to a remote push consumer and maps the outcome onto a PushResult for the base
 * pusher thread, which holds the consumer, proxy, event limit and retry settings.
 */
package com.veltania.CosEventChannelAdmin;

import com.veltania.CosEvent.EventLogger;
import com.veltania.CosEvent.Event_impl;
import com.veltania.CosEvent.PushResult;
import com.veltania.CosEvent.PusherBaseThread;
import com.veltania.OB.Assert;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.NO_RESPONSE;
import org.omg.CORBA.TRANSIENT;
import org.omg.CosEventChannelAdmin.ProxyPushSupplier;
import org.omg.CosEventComm.PushConsumer;

class AnyPusherThread extends PusherBaseThread {
    /**
     * Returns Success when the push returns normally, Retry for COMM_FAILURE, TRANSIENT or
     * NO_RESPONSE, and Failed for any other exception, including a Disconnected raised by the
     * consumer.
     */
    public PushResult pushEvent(final Event_impl event) {
        Assert._OB_assert(event != null);
        // The consumer is held by the base class and must already be set when a push is made.
        Assert._OB_assert(consumer_ != null);

        PushResult result;
        try {
            consumer_.push(event.any());
            result = PushResult.Success;
        } catch(COMM_FAILURE ex) {
            result = PushResult.Retry;
        } catch(TRANSIENT ex) {
            result = PushResult.Retry;
        } catch(NO_RESPONSE ex) {
            result = PushResult.Retry;
        } catch(Exception ex) {
            result = PushResult.Failed;
        }

        return result;
    }
    
    AnyPusherThread(PushConsumer consumer,
                    ProxyPushSupplier proxy,
                    final EventLogger logger,
                    long id,
                    long maxEvents,
                    long maxRetries,
		    long retryTimeout,
		    double retryMultiplier) {
        // Only forwards its arguments; the name string labels this thread in the base class.
        super("AnyPusherThread",
              consumer,
              proxy,
              logger,
              id,
	      maxEvents,
	      maxRetries,
	      retryTimeout,
	      retryMultiplier);
    }
}
