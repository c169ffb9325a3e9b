/*
 * Servant that forwards push and disconnect_push_consumer to a PushConsumerOperations object given
 * at construction. A Disconnected thrown by that object passes through to the skeleton, which
 * marshals it into the reply.
 */
package org.omg.CosEventComm;

public class _tie_PushConsumer extends _PushConsumerImplBase
{
  private PushConsumerOperations _delegate;

  public _tie_PushConsumer(PushConsumerOperations delegate, String n) {
    super(n);

    _delegate = delegate;
  }

  public _tie_PushConsumer(PushConsumerOperations delegate) {
    super();

    _delegate = delegate;
  }

  public PushConsumerOperations _delegate() {
    return _delegate;
  }

  public void push(org.omg.CORBA.Any data) throws org.omg.CosEventComm.Disconnected {
    _delegate.push(data);
  }

  public void disconnect_push_consumer() {
    _delegate.disconnect_push_consumer();
  }
}
