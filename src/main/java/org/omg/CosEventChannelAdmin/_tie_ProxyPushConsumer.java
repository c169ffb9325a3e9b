/*
 * Tie servant for ProxyPushConsumer that forwards connect, push and disconnect to a
 * ProxyPushConsumerOperations object, so a supplier's pushed events reach that object. Exceptions
 * from the delegate propagate unchanged.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.Any;
import org.omg.CosEventComm.Disconnected;
import org.omg.CosEventComm.PushSupplier;

public class _tie_ProxyPushConsumer
    extends _ProxyPushConsumerImplBase
{
  public _tie_ProxyPushConsumer(ProxyPushConsumerOperations delegate,
                                String name)
  {
    super(name);
    _delegate = delegate;
  }

  /**
   * The base class is built with its default constructor, and no name is passed on.
   */
  public _tie_ProxyPushConsumer(ProxyPushConsumerOperations delegate)
  {
    _delegate = delegate;
  }

  public ProxyPushConsumerOperations _delegate()
  {
    return _delegate;
  }

  public void connect_push_supplier(PushSupplier push_supplier)
      throws AlreadyConnected
  {
    _delegate.connect_push_supplier(push_supplier);
  }

  public void push(Any data)
      throws Disconnected
  {
    // The event Any is handed over as received; Disconnected thrown by the delegate passes through
    // to the pusher.
    _delegate.push(data);
  }

  public void disconnect_push_consumer()
  {
    _delegate.disconnect_push_consumer();
  }

  /**
   * Used without a null check by every forwarded call.
   */
  private ProxyPushConsumerOperations _delegate;
}
