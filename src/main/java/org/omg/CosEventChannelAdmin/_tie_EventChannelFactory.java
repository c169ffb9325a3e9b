/*
 * Tie servant for the event channel factory that forwards create, lookup and destroy to an
 * EventChannelFactoryOperations object. The declared user exceptions, AlreadyExists from
 * create_by_name and ChannelsExist from destroy, are not caught here and reach the caller as the
 * delegate throws them.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.AlreadyExists;
import org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.ChannelsExist;

public class _tie_EventChannelFactory
    extends _EventChannelFactoryImplBase
{
  public _tie_EventChannelFactory(EventChannelFactoryOperations delegate,
                                  String name)
  {
    super(name);
    _delegate = delegate;
  }

  /**
   * Leaves the base class on its default constructor; only the overload with a name passes it on.
   */
  public _tie_EventChannelFactory(EventChannelFactoryOperations delegate)
  {
    _delegate = delegate;
  }

  public EventChannelFactoryOperations _delegate()
  {
    return _delegate;
  }

  public EventChannel create()
  {
    return _delegate.create();
  }

  /**
   * The name is passed on untouched; any check for a duplicate name and the AlreadyExists throw
   * happen in the delegate.
   */
  public EventChannel create_by_name(String name)
      throws AlreadyExists
  {
    return _delegate.create_by_name(name);
  }

  public EventChannel lookup_by_name(String name)
  {
    return _delegate.lookup_by_name(name);
  }

  /**
   * Whether channels still exist is decided by the delegate, which signals it with ChannelsExist.
   */
  public void destroy()
      throws ChannelsExist
  {
    _delegate.destroy();
  }

  /**
   * Set once by a constructor; there is no setter, so a servant is bound to one delegate for its
   * lifetime.
   */
  private EventChannelFactoryOperations _delegate;
}
