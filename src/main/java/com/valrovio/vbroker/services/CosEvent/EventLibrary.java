package com.valrovio.vbroker.services.CosEvent;

import org.omg.CORBA.BOA;
import org.omg.CosEventChannelAdmin.EventChannel;
import org.omg.CosEventChannelAdmin.EventChannelFactory;

/**
 * The <code>EventLibrary</code> class provides a suite of methods 
 * to access event channels and event channel factories.
 * <p>
 * An event channel is a mediator for communication between 
 * suppliers and consumers of event notification messages.
 * Proxy supplier and consumer objects decouple suppliers and
 * consumers from the direct knowledge of the channel, 
 * leaving the distribution decision to the channel.  The
 * distribution can occur in a push or pull model.
 * <p>
 * An event channel factory is an alternative interface to
 * event channels that supports multiple event channels.
 *
 * @see Channel
 * @see Factory
 */

public class EventLibrary
{
  private static int MQL_DEFAULT = 100;

  /**
   * Creates an event channel with specific properties.
   * <ul>
   *  <li> boa is the basic object adapter (BOA) with which to create
   *       the channel.
   *  <li> name is the name to assign to the channel.
   *  <li> debug tells whether or not to print diagnostic messages
   *       about channel events.
   *  <li> maxQueueLength is the maximum number of messages that can be
   *       queued at an event channel.  The default is 100 messages.
   * </ul>
   * @param  boa  basic object adapter with which to create the channel
   * @param  name  name to associate with the event channel
   * @param  debug  whether or not to print diagnostic messages
   * about channel events
   * @param  maxQueueLength  maximum number of messages to queue
   * @return  event channel object assigned to the specified name
   */
  public static EventChannel create_channel(
    BOA     boa,
    String  name,
    boolean debug,
    int     maxQueueLength )
  {
    Channel channel = new Channel( boa, name );
    channel.debug( debug );
    channel.maxQueueLength( maxQueueLength );
    return channel;
  }

  /**
   * Creates an event channel.  
   *
   * @param  boa  basic object adapter with which to create the channel
   * @param  name  name to associate with the event channel 
   * @param  debug  whether or not to print diagnostic messages
   * about channel events
   * @return  event channel object assigned to the specified name
   */
  public static EventChannel create_channel(
    BOA    boa,
    String name,
    boolean debug )
  {
    return create_channel( boa, name, debug, MQL_DEFAULT );
  }

  /**
   * Creates an event channel.  
   *
   * @param  boa  basic object adapter with which to create the channel
   * @param  name  name to associate with the event channel 
   * @return  event channel object assigned to the specified name
   */
  public static EventChannel create_channel(
    BOA    boa,
    String name )
  {
    return create_channel( boa, name, false, MQL_DEFAULT );
  }

  /**
   * Creates an unnamed event channel.  
   *
   * @param  boa  basic object adapter with which to create the channel
   * @return  event channel object
   */
  public static EventChannel create_channel(
    BOA boa )
  {
    return create_channel( boa, null, false, MQL_DEFAULT );
  }

  /**
   * Creates an event channel factory with the specified name.
   *
   * @param name the name to associate with the factory
   * @param debug whether or not to print diagnostic messages
   * @param maxQueueLength maximum number of messages to queue in created channels
   * @return an event channel factory object
   */
  public static EventChannelFactory create_factory(
    String  name,
    boolean debug,
    int     maxQueueLength )
  {
    Factory factory = new Factory( name );
    factory.debug( debug );
    factory.maxQueueLength( maxQueueLength );
    return factory;
  }

  /**
   * Creates an event channel factory.
   *
   * @param name the name to associate with the factory
   * @param debug whether or not to print diagnostic messages
   * @return an event channel factory object
   */
  public static EventChannelFactory create_factory(
    String  name,
    boolean debug )
  {
    return create_factory( name, debug, MQL_DEFAULT );
  }

  /**
   * Creates an event channel factory.
   *
   * @param name the name to associate with the factory
   * @return an event channel factory object
   */
  public static EventChannelFactory create_factory(
    String  name )
  {
    return create_factory( name, false, MQL_DEFAULT );
  }

  /**
   * Creates an unnamed event channel factory.
   *
   * @return an event channel factory object
   */
  public static EventChannelFactory create_factory()
  {
    return create_factory( null, false, MQL_DEFAULT );
  }
};
