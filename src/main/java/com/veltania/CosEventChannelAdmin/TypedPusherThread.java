/*
 * Pushes typed events to a consumer. pushEvent replays each event as a DII call of the same
 * operation, with the event's arguments, on the typed consumer object. The outcome is reported as
 * a PushResult: the three communication exceptions give Retry, success gives Success and anything
 * else gives Failed. The plain consumer, the proxy and the QoS values go to PusherBaseThread.
 */
package com.veltania.CosEventChannelAdmin;

import com.veltania.CosEvent.EventLogger;
import com.veltania.CosEvent.Event_impl;
import com.veltania.CosEvent.PushResult;
import com.veltania.CosEvent.PusherBaseThread;
import com.veltania.OB.Assert;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.NO_RESPONSE;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.Request;
import org.omg.CORBA.TRANSIENT;
import org.omg.CosEventChannelAdmin.ProxyPushSupplier;
import org.omg.CosEventComm.PushConsumer;

/**
 * Pushes typed events: each event is called on the typed consumer as the
 * operation it was, with its arguments, through the DII.
 */
class TypedPusherThread extends PusherBaseThread {
    private org.omg.CORBA.Object typedConsumer_;

    public PushResult pushEvent(final Event_impl event) {
        Assert._OB_assert(event != null);
        Assert._OB_assert(typedConsumer_ != null);

        PushResult result;
        try {
            // The request is named after the event's operation, and each stored argument is copied
            // with its own flags, which are in for typed events.
            Request request = typedConsumer_._request(event.op());
            for (int i = 0; i < event.args().count(); i++) {
                NamedValue arg = event.args().item(i);
                request.arguments().add_value(arg.name(), arg.value(), arg.flags());
            }
            request.invoke();
            // The DII leaves an exception in the environment, so it is rethrown here to be sorted
            // by the catch clauses.
            if (request.env().exception() != null) {
                throw request.env().exception();
            }
            result = PushResult.Success;
        } catch(COMM_FAILURE ex) {
            result = PushResult.Retry;
        } catch(TRANSIENT ex) {
            result = PushResult.Retry;
        } catch(NO_RESPONSE ex) {
            result = PushResult.Retry;
        } catch(Exception ex) {
            // Any other exception, including a user exception raised by the consumer, is reported
            // as Failed rather than retried.
            result = PushResult.Failed;
        }

        return result;
    }

    TypedPusherThread(PushConsumer consumer,
                      org.omg.CORBA.Object typedConsumer,
                      ProxyPushSupplier proxy,
                      final EventLogger logger,
                      long id,
                      long maxEvents,
                      long maxRetries,
		      long retryTimeout,
		      double retryMultiplier) {
        super("TypedPusherThread",
              consumer,
              proxy,
              logger,
              id,
	      maxEvents,
	      maxRetries,
	      retryTimeout,
	      retryMultiplier);
        // Set right after the base constructor; pushEvent asserts it is non-null.
        typedConsumer_ = typedConsumer;
    }
}
