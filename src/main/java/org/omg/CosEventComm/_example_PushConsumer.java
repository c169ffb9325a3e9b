/*
 * Minimal PushConsumer servant that discards every pushed event, ignores disconnect requests and
 * never throws Disconnected.
 */
package org.omg.CosEventComm;

public class _example_PushConsumer extends _PushConsumerImplBase
{
    public _example_PushConsumer(String n) {
	super(n);
    }

    public _example_PushConsumer() {
    }

    public void push(org.omg.CORBA.Any d) throws Disconnected { }

    public void disconnect_push_consumer() { }

}
