/*
 * Tie servant for ProxyPullSupplier that forwards connect, pull, try_pull and disconnect to a
 * ProxyPullSupplierOperations object. Results and Disconnected or AlreadyConnected exceptions come
 * from the delegate unchanged.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BooleanHolder;
import org.omg.CosEventComm.Disconnected;
import org.omg.CosEventComm.PullConsumer;

public class _tie_ProxyPullSupplier
    extends _ProxyPullSupplierImplBase
{
  public _tie_ProxyPullSupplier(ProxyPullSupplierOperations delegate,
                                String name)
  {
    super(name);
    _delegate = delegate;
  }

  /**
   * No name is given to the base class; only the two-argument overload passes one.
   */
  public _tie_ProxyPullSupplier(ProxyPullSupplierOperations delegate)
  {
    _delegate = delegate;
  }

  public ProxyPullSupplierOperations _delegate()
  {
    return _delegate;
  }

  public void connect_pull_consumer(PullConsumer pull_consumer)
      throws AlreadyConnected
  {
    _delegate.connect_pull_consumer(pull_consumer);
  }

  public Any pull()
      throws Disconnected
  {
    // The returned Any is the delegate's own object, not a copy made here.
    return _delegate.pull();
  }

  /**
   * has_event is the Java holder for a CORBA out boolean; the delegate sets its value alongside
   * the returned Any.
   */
  public Any try_pull(BooleanHolder has_event)
      throws Disconnected
  {
    return _delegate.try_pull(has_event);
  }

  public void disconnect_pull_supplier()
  {
    _delegate.disconnect_pull_supplier();
  }

  private ProxyPullSupplierOperations _delegate;
}
