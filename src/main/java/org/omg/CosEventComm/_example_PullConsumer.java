/*
 * Minimal PullConsumer servant whose disconnect does nothing, implementing the one method the base
 * requires.
 */
package org.omg.CosEventComm;

public class _example_PullConsumer extends _PullConsumerImplBase
{
    public _example_PullConsumer(String n) {
	super(n);
    }

    public _example_PullConsumer() {
    }

    public void disconnect_pull_consumer() { }

}
