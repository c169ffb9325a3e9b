/*
 * Hands consumers new supplier proxies bound to one Channel. Each request builds a fresh proxy and
 * activates it with the BOA before returning it. The proxy gets the channel so it can register for
 * events, and debug output follows the channel's setting.
 */
package com.valrovio.vbroker.services.CosEvent;

import org.omg.CosEventChannelAdmin.ProxyPullSupplier;
import org.omg.CosEventChannelAdmin.ProxyPushSupplier;
import org.omg.CosEventChannelAdmin._ConsumerAdminImplBase;

class ConsumerAdminImpl extends _ConsumerAdminImplBase 
{
  ConsumerAdminImpl( Channel channel )
  {
    _channel = channel;
  }

  public ProxyPushSupplier obtain_push_supplier()
  {
    ProxyPushSupplierImpl proxy = new ProxyPushSupplierImpl( _channel );
    // The proxy is activated before it is returned, so the caller receives a reference it can
    // invoke at once.
    _boa().obj_is_ready( proxy );
    if ( _channel.debug() )
      System.out.println( "ConsumerAdmin::obtain_push_supplier: " + proxy );
    return proxy;
  }

  public ProxyPullSupplier obtain_pull_supplier()
  {
    ProxyPullSupplierImpl proxy = new ProxyPullSupplierImpl( _channel );
    _boa().obj_is_ready( proxy );
    if ( _channel.debug() )
      System.out.println( "ConsumerAdmin::obtain_pull_supplier: " + proxy );
    return proxy;
  }

  private Channel _channel;
};
