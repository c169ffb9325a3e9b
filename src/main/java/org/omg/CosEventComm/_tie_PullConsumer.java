/*
 * Servant that gets its PullConsumer behaviour from a PullConsumerOperations object given at
 * construction and forwards disconnect_pull_consumer to it, so the implementation need not extend
 * the skeleton base.
 */
package org.omg.CosEventComm;

public class _tie_PullConsumer extends _PullConsumerImplBase
{
  private PullConsumerOperations _delegate;

  public _tie_PullConsumer(PullConsumerOperations delegate, String n) {
    super(n);

    _delegate = delegate;
  }

  public _tie_PullConsumer(PullConsumerOperations delegate) {
    super();

    _delegate = delegate;
  }

  public PullConsumerOperations _delegate() {
    return _delegate;
  }

  public void disconnect_pull_consumer() {
    _delegate.disconnect_pull_consumer();
  }
}
