/*
 * Tie servant that forwards each ConsumerAdmin operation unchanged to an operations object given
 * at construction, so the implementing object need not extend the skeleton base.
 */
package org.omg.CosEventChannelAdmin;

public class _tie_ConsumerAdmin
    extends _ConsumerAdminImplBase
{
  public _tie_ConsumerAdmin(ConsumerAdminOperations delegate,
                            String name)
  {
    super(name);
    _delegate = delegate;
  }

  /**
   * Uses the base class's no-argument constructor, so no name is passed on.
   */
  public _tie_ConsumerAdmin(ConsumerAdminOperations delegate)
  {
    _delegate = delegate;
  }

  public ConsumerAdminOperations _delegate()
  {
    return _delegate;
  }

  public ProxyPushSupplier obtain_push_supplier()
  {
    return _delegate.obtain_push_supplier();
  }

  public ProxyPullSupplier obtain_pull_supplier()
  {
    return _delegate.obtain_pull_supplier();
  }

  /**
   * Assigned once in the constructor; if it is null, every forwarded call throws
   * NullPointerException.
   */
  private ConsumerAdminOperations _delegate;
}
