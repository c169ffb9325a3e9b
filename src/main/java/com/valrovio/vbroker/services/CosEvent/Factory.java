/*
 * Creates and tracks event channels for clients, through EventLibrary, in a vector that
 * Channel.destroy trims via remove(). create() makes unnamed channels, and create_by_name refuses
 * a name that lookup_by_name already finds. destroy() fails while any channel remains. The most
 * recently built factory is kept in static state that Channel reads at destroy time.
 */
package com.valrovio.vbroker.services.CosEvent;

import java.util.Enumeration;
import java.util.Vector;

import org.omg.CORBA.SystemException;
import org.omg.CosEventChannelAdmin.EventChannel;
import org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.AlreadyExists;
import org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.ChannelsExist;
import org.omg.CosEventChannelAdmin._EventChannelFactoryImplBase;

class Factory extends _EventChannelFactoryImplBase 
{
  private Vector _channels = new Vector();

  public int maxQueueLength() 
  { return _maxQueueLength; }
  public void maxQueueLength( int maxQueueLength ) 
  { _maxQueueLength = maxQueueLength; }
  public boolean debug() { return _debug; }
  public void debug( boolean debug ) { _debug = debug; }
  int _maxQueueLength = 100;
  boolean _debug = false;
  /**
   * This state is static, so it reflects the most recently constructed factory; a new factory
   * resets it to true, and destroy() of any factory sets it false.
   */
  private static boolean _alive = true;
  static boolean alive() { return _alive; }
  private static Factory _instance;
  static Factory instance() { return _instance; }
  Factory( String name ) 
  { 
    super( name ); 
    _instance = this;
    _alive = true;
  }

  public EventChannel create()
  {
    if ( debug() )
      System.out.println( "CosNaming::EventChannelFactory::create" );
    EventChannel channel = 
      EventLibrary.create_channel( _boa(), null, _debug, _maxQueueLength ); 
    _boa().obj_is_ready( channel );
    _channels.addElement( channel );
    return channel;
  }

  /**
   * The lookup and the add run under the same monitor, so two create_by_name calls with one name
   * cannot both succeed.
   */
  public synchronized EventChannel create_by_name( String name )
    throws AlreadyExists
  { 
    if ( debug() )
      System.out.println( 
        "CosNaming::EventChannelFactory::create_by_name: " + name );
    if ( lookup_by_name( name ) != null )
      throw new AlreadyExists();

    EventChannel channel = 
      EventLibrary.create_channel( _boa(), name, _debug, _maxQueueLength ); 
    _boa().obj_is_ready( channel );
    _channels.addElement( channel );
    return channel;
  }

  public synchronized EventChannel lookup_by_name( String name )
  { 
    if ( debug() )
      System.out.println( 
        "CosNaming::EventChannelFactory::lookup_by_name: " + name );
    Enumeration e = _channels.elements();
    try
    {
      for ( ; e.hasMoreElements() ; )
       {
         EventChannel channel = (EventChannel)e.nextElement();
         // Only persistent objects whose object name equals the argument match; the casts require
         // the broker's extended Object interface.
         if ( ((com.inprise.vbroker.CORBA.Object)channel)._is_persistent() &&
             ((com.inprise.vbroker.CORBA.Object)channel)._object_name().equals(name) )
           return channel;
       }
    }
    catch( SystemException ex )
    {
      ex.printStackTrace();
    }
    return null;
  }

  public synchronized void destroy()
    throws ChannelsExist
  { 
    if ( debug() )
      System.out.println( "CosNaming::EventChannelFactory::destroy" );
    // Refuses while any channel is still listed. Channels leave the list when they are destroyed
    // and call remove(), so all channels must be destroyed first.
    if ( _channels.size() != 0 )
      throw new ChannelsExist();
    _boa().deactivate_obj( this );
    _alive = false;
  }

  /**
   * Called from Channel.destroy; removing a channel that is not listed leaves the vector
   * unchanged.
   */
  void remove( EventChannel channel )
  {
    try
    {
      _channels.removeElement( channel );
    }
    catch( SystemException ex )
    {
      ex.printStackTrace();
    }
  }
};
