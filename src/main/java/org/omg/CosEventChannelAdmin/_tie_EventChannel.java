/*
 * Tie servant for EventChannel: the skeleton base handles the broker side and each operation,
 * including destroy, is passed straight to the supplied EventChannelOperations object.
 */
package org.omg.CosEventChannelAdmin;

public class _tie_EventChannel
    extends _EventChannelImplBase
{
  public _tie_EventChannel(EventChannelOperations delegate,
                           String name)
  {
    super(name);
    _delegate = delegate;
  }

  /**
   * Calls the base class's no-argument constructor, so no name reaches it.
   */
  public _tie_EventChannel(EventChannelOperations delegate)
  {
    _delegate = delegate;
  }

  public EventChannelOperations _delegate()
  {
    return _delegate;
  }

  public ConsumerAdmin for_consumers()
  {
    return _delegate.for_consumers();
  }

  public SupplierAdmin for_suppliers()
  {
    return _delegate.for_suppliers();
  }

  public void destroy()
  {
    _delegate.destroy();
  }

  /**
   * Fixed at construction; every call goes to it without a null check.
   */
  private EventChannelOperations _delegate;
}
