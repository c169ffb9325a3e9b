/*
 * Runs a background loop that pulls Any values from a remote pull supplier, wraps each one in an
 * event tagged with the proxy id and hands it to the pipe segment it was given. COMM_FAILURE,
 * TRANSIENT and NO_RESPONSE go through the base class retry logic, while any other exception stops
 * the loop at once. When the loop stops, the thread tells its proxy consumer to disconnect and
 * then exits.
 */
package com.veltania.CosEventChannelAdmin;

import com.veltania.CosEvent.EventLogger;
import com.veltania.CosEvent.Event_impl;
import com.veltania.CosEvent.PipeSegment;
import com.veltania.CosEvent.PropagatorBaseThread;

import org.omg.CORBA.Any;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.NO_RESPONSE;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;
import org.omg.CosEventChannelAdmin.ProxyPullConsumer;
import org.omg.CosEventComm.PullSupplier;

class AnyPullerThread extends PropagatorBaseThread {
    private ProxyPullConsumer consumer_;
    private PullSupplier supplier_;
    private PipeSegment myPipe_;
    private long pullInterval_;
    private boolean hasDelay_;

    AnyPullerThread(PullSupplier supplier,
                    ProxyPullConsumer consumer,
                    long id,
                    PipeSegment myPipe,
                    long pullInterval,
                    long maxRetries,
		    long retryTimeout,
		    double retryMultiplier,
                    final EventLogger logger) {
        super(logger, "AnyPullerThread", id, maxRetries, retryTimeout, retryMultiplier);

        consumer_ = consumer;
        supplier_ = supplier;
        myPipe_ = myPipe;
        pullInterval_ = pullInterval;
        // A pull interval of zero or less means the next pull starts immediately, with no sleep
        // between events.
        hasDelay_ = pullInterval_ > 0;
    }

    // Pulls events from the supplier and passes them into the pipe
    // until done, then disconnects the proxy consumer.
    public void run() {
        while (!done_) {
            try {
                Any any = supplier_.pull();
                // The retry state is reset after each successful pull, before the event goes into
                // the pipe.
                resetRetry();
                Event_impl event = new Event_impl(logger_, any, id_);
                myPipe_.receive(event);

                if (hasDelay_) {
                    delay(pullInterval_);
                }
            } catch(COMM_FAILURE ex) {
                // These three system exceptions count as recoverable: the loop goes on while
                // retry() returns true and ends once it returns false.
                done_ = !retry();
            } catch(TRANSIENT ex) {
                done_ = !retry();
            } catch(NO_RESPONSE ex) {
                done_ = !retry();
            } catch(Exception ex) {
                done_ = true;
            }

            if (done_) {
                try {
                    // The thread disconnects through the proxy's own reference so the channel side
                    // is torn down; a SystemException here is ignored so the break still happens.
                    consumer_.disconnect_pull_consumer();
                } catch (SystemException ex) {
                }
                break;
            }
        }
    }
}
