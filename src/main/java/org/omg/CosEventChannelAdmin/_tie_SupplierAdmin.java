/*
 * Tie servant for SupplierAdmin that obtains push and pull consumer proxies by calling the
 * supplied SupplierAdminOperations object and returning its results unchanged.
 */
package org.omg.CosEventChannelAdmin;

public class _tie_SupplierAdmin
    extends _SupplierAdminImplBase
{
  public _tie_SupplierAdmin(SupplierAdminOperations delegate,
                            String name)
  {
    super(name);
    _delegate = delegate;
  }

  /**
   * Calls the base class's default constructor, so no name is passed.
   */
  public _tie_SupplierAdmin(SupplierAdminOperations delegate)
  {
    _delegate = delegate;
  }

  public SupplierAdminOperations _delegate()
  {
    return _delegate;
  }

  public ProxyPushConsumer obtain_push_consumer()
  {
    return _delegate.obtain_push_consumer();
  }

  public ProxyPullConsumer obtain_pull_consumer()
  {
    return _delegate.obtain_pull_consumer();
  }

  /**
   * Fixed at construction and used unchecked by both operations.
   */
  private SupplierAdminOperations _delegate;
}
