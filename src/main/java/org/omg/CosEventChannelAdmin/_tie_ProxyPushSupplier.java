/*
 * Tie servant for ProxyPushSupplier that forwards connect and disconnect to a
 * ProxyPushSupplierOperations object, letting AlreadyConnected and TypeError from it reach the
 * caller unchanged.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CosEventComm.PushConsumer;

public class _tie_ProxyPushSupplier
    extends _ProxyPushSupplierImplBase
{
  public _tie_ProxyPushSupplier(ProxyPushSupplierOperations delegate,
                                String name)
  {
    super(name);
    _delegate = delegate;
  }

  /**
   * Only the two-argument overload gives the base class a name.
   */
  public _tie_ProxyPushSupplier(ProxyPushSupplierOperations delegate)
  {
    _delegate = delegate;
  }

  public ProxyPushSupplierOperations _delegate()
  {
    return _delegate;
  }

  public void connect_push_consumer(PushConsumer push_consumer)
      throws AlreadyConnected, TypeError
  {
    // push_consumer is handed over as is; validation belongs to the delegate.
    _delegate.connect_push_consumer(push_consumer);
  }

  public void disconnect_push_supplier()
  {
    _delegate.disconnect_push_supplier();
  }

  private ProxyPushSupplierOperations _delegate;
}
