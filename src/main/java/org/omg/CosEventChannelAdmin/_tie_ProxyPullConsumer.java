/*
 * Tie servant for ProxyPullConsumer that hands connect and disconnect to a
 * ProxyPullConsumerOperations object, with AlreadyConnected and TypeError propagating unchanged
 * from it.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CosEventComm.PullSupplier;

public class _tie_ProxyPullConsumer
    extends _ProxyPullConsumerImplBase
{
  public _tie_ProxyPullConsumer(ProxyPullConsumerOperations delegate,
                                String name)
  {
    super(name);
    _delegate = delegate;
  }

  /**
   * The base class gets its default constructor here, and no name is passed on.
   */
  public _tie_ProxyPullConsumer(ProxyPullConsumerOperations delegate)
  {
    _delegate = delegate;
  }

  public ProxyPullConsumerOperations _delegate()
  {
    return _delegate;
  }

  /**
   * The pull_supplier reference goes to the delegate as is; any checks on it belong to the
   * delegate.
   */
  public void connect_pull_supplier(PullSupplier pull_supplier)
      throws AlreadyConnected, TypeError
  {
    _delegate.connect_pull_supplier(pull_supplier);
  }

  public void disconnect_pull_consumer()
  {
    _delegate.disconnect_pull_consumer();
  }

  /**
   * Must be non-null before any forwarded call, since it is used without a check.
   */
  private ProxyPullConsumerOperations _delegate;
}
