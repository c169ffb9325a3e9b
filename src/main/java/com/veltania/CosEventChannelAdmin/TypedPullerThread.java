/*
 * Pulls typed events from a supplier by calling one operation on it through the DII. Each result's
 * out values become the in arguments of an event, which is passed into the proxy's pipe.
 * Communication failures are retried through the base thread's retry logic, and any other error
 * ends the loop. When the loop ends, the proxy consumer is disconnected.
 */
package com.veltania.CosEventChannelAdmin;

import com.veltania.CosEvent.EventLogger;
import com.veltania.CosEvent.Event_impl;
import com.veltania.CosEvent.PipeSegment;
import com.veltania.CosEvent.PropagatorBaseThread;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.ARG_OUT;
import org.omg.CORBA.Any;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.NO_RESPONSE;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.OperationDescription;
import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;
import org.omg.CosEventChannelAdmin.ProxyPullConsumer;

/**
 * Pulls typed events through one pull_op operation of a typed supplier,
 * through the DII, and passes each into the pipe as a call of op, until
 * done; then disconnects the proxy consumer.
 */
class TypedPullerThread extends PropagatorBaseThread {
    private org.omg.CORBA.Object supplier_;
    private OperationDescription op_;
    private ProxyPullConsumer consumer_;
    private PipeSegment myPipe_;
    private long pullInterval_;
    private boolean hasDelay_;
    private ORB orb_;

    TypedPullerThread(org.omg.CORBA.Object supplier,
                      OperationDescription op,
                      ProxyPullConsumer consumer,
                      long id,
                      PipeSegment myPipe,
                      long pullInterval,
                      long maxRetries,
		      long retryTimeout,
		      double retryMultiplier,
                      final EventLogger logger,
                      ORB orb) {
        super(logger, "TypedPullerThread", id, maxRetries, retryTimeout, retryMultiplier);

        supplier_ = supplier;
        op_ = op;
        consumer_ = consumer;
        myPipe_ = myPipe;
        pullInterval_ = pullInterval;
        // Only a positive interval causes a pause; zero or a negative value pulls again at once.
        hasDelay_ = pullInterval_ > 0;
        orb_ = orb;
    }

    public void run() {
        while (!done_) {
            try {
                // A new request is built on every pass, since a DII request is used for one call.
                Request request = supplier_._request(op_.name);
                NVList out = request.arguments();
                for (int i = 0; i < op_.parameters.length; i++) {
                    Any value = orb_.create_any();
                    value.type(op_.parameters[i].type);
                    // Every parameter is added as an out argument with its declared type, so the
                    // reply can be read into it.
                    out.add_value(op_.parameters[i].name, value, ARG_OUT.value);
                }
                request.invoke();
                // The DII reports a failure in the environment instead of throwing, so it is
                // rethrown here to reach the catch clauses below.
                if (request.env().exception() != null) {
                    throw request.env().exception();
                }
                // A successful pull resets the retry count, so later failures start counting from
                // zero.
                resetRetry();

                // Out values are copied as in arguments, so the event has the same shape as one
                // made by a typed push consumer.
                NVList args = orb_.create_list(out.count());
                for (int i = 0; i < out.count(); i++) {
                    args.add_value(out.item(i).name(), out.item(i).value(), ARG_IN.value);
                }
                // The first five characters of the pull operation's name are dropped; for example
                // "pull_report" becomes the event operation "report". A name shorter than five
                // characters throws and ends the thread.
                Event_impl event = new Event_impl(logger_, args, op_.name.substring(5), id_);
                myPipe_.receive(event);

                if (hasDelay_) {
                    delay(pullInterval_);
                }
            } catch(COMM_FAILURE ex) {
                // retry returning false means the retries are used up, which ends the loop.
                done_ = !retry();
            } catch(TRANSIENT ex) {
                done_ = !retry();
            } catch(NO_RESPONSE ex) {
                done_ = !retry();
            } catch(Exception ex) {
                // Any other exception ends the thread at once, with no retry.
                done_ = true;
            }

            if (done_) {
                try {
                    // The proxy consumer is told to disconnect; a system exception from it is
                    // ignored, since the thread ends either way.
                    consumer_.disconnect_pull_consumer();
                } catch (SystemException ex) {
                }
                break;
            }
        }
    }
}
