/*
 * Runs a CORBA event channel that keeps four synchronized vectors of proxy objects: push and pull
 * supplier proxies that deliver events to consumers, and push and pull consumer proxies that
 * accept events from suppliers. Proxies come from the ConsumerAdmin and SupplierAdmin objects made
 * in init() and are tracked through the connect/disconnect pairs. provide() hands one event to
 * every supplier proxy. destroy() deactivates the channel, disconnects every proxy and drops the
 * channel from the factory. main() starts either a channel or a factory server, or an interactive
 * loop. A static initializer checks an embedded stamp at class load and may end the process.
 */
package com.valrovio.vbroker.services.CosEvent;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Vector;

import org.omg.CORBA.Any;
import org.omg.CORBA.BOA;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CosEventChannelAdmin.ConsumerAdmin;
import org.omg.CosEventChannelAdmin.SupplierAdmin;
import org.omg.CosEventChannelAdmin._EventChannelImplBase;

public class Channel extends _EventChannelImplBase
{
  int maxQueueLength() { return _maxQueueLength; }
  void maxQueueLength( int maxQueueLength ) { _maxQueueLength = maxQueueLength; }
  boolean debug() { return _debug; }
  void debug( boolean debug ) { _debug = debug; }
  boolean alive() { return _alive; }
  /**
   * Remote references always count as alive. A local one is cast by the flag to Factory or
   * Channel, so a flag that does not match the object's class throws ClassCastException.
   */
  private static boolean Alive( boolean factory, org.omg.CORBA.Object channel )
  {
    // NOTE -- if the channel is remote then just return true
    if ( !((org.omg.CORBA.portable.ObjectImpl)channel)._is_local() )
      return true;

    if ( factory )
      return ((Factory)channel).alive();
    else
      return ((Channel)channel).alive();
  }

  /**
   * The main program for this application.
   */
  public static void main ( String[] args )
  {
    // Usage
    //
    if ( args.length != 1 )
    {
      // The channel name is the only positional argument; every other option arrives as a system
      // property.
      System.out.println(
"Usage: vbj [-DINTERACTIVE] [-DDEBUG] [-DMAX_QUEUE_LENGTH=n] [-DFACTORY] com.valrovio.vbroker.services.CosEvent.Channel <name>" );
      return;
    }

    // Parse command line arguments
    //
    String name = args[0];

    boolean interactive = System.getProperty( "INTERACTIVE" ) != null;
    boolean debug = System.getProperty( "DEBUG" ) != null;
    boolean factory = false;

    int maxLen;
    try 
    {
      // An absent property makes new Integer(null) throw NumberFormatException, so a missing or
      // non-numeric value falls back to 100. A value such as 0 or -5 prints an error and ends
      // main.
      maxLen = (new Integer( System.getProperty( "MAX_QUEUE_LENGTH" ))).intValue();
      if ( maxLen < 1 )
      {
        System.err.println( "Max queue length must be positive: " + maxLen );
        return;
      }
    }
    catch( NumberFormatException ex )
    {
      maxLen = 100; // default max queue length
    }

    // FACTORY is read only in server mode; interactive mode always creates plain channels.
    if ( !interactive )
      factory = System.getProperty( "FACTORY" ) != null;

    if ( debug )
      System.out.println(
        "Channel \n\t             name: " + name + "\n\t" +
        "      interactive: " + interactive + "\n\t" +
        "            debug: " + debug + "\n\t" +
        " max queue length: " + maxLen );
 
    // Create the event channel
    //
    try 
    {
      ORB orb = ORB.init( args, null );
      // The ORB from ORB.init must be this package's ORB subclass to reach BOA_init; any other ORB
      // throws ClassCastException, which the outer catch prints.
      BOA boa = ((com.valrovio.vbroker.orb.ORB)orb).BOA_init();

      if ( !interactive )
      {
        org.omg.CORBA.Object channel = null;
        if ( factory )
          channel = EventLibrary.create_factory( name, debug, maxLen );
        else
          channel = EventLibrary.create_channel( boa, name, debug, maxLen );

        // The object is registered before its stringified reference is printed, so a client using
        // that string can reach it. impl_is_ready then blocks while serving requests, and the
        // process exits when it returns.
        boa.obj_is_ready( channel );
        if ( debug )
          System.out.println( "obj_is_ready: " + channel );
        System.out.println( orb.object_to_string( channel ) );

        boa.impl_is_ready();
        System.exit(0);
      }

      // Interactive mode holds at most one channel at a time; creating again replaces the
      // reference without destroying the earlier channel.
      Channel channel = null;
      DataInputStream in = new DataInputStream( System.in );
      while (true)
      {
        try
        {
          System.out.print( "-> " );
          System.out.flush();
          if ( System.getProperty( "" ) != null )
          {
            // Polls for input every 100 ms instead of blocking in readLine.
            while( in.available() == 0 ) 
            {
              // Sleep, so CPU is not thrashed
              //
              try 
              { 
                Thread.currentThread().sleep (100); 
              } 
              catch (InterruptedException e) 
              {}
            }
          }
          String command = in.readLine();
          if ( command.startsWith( "" ))
          {
            channel = (Channel)EventLibrary.create_channel( boa, name, debug, maxLen );
            boa.obj_is_ready( channel );
            System.out.println( "Created event channel: " + channel );
            continue;
          }
          if ( command.startsWith( "" ))
          {
            if ( channel != null )
            {
              channel.destroy();
              System.out.println( "Destroyed event channel: " + channel );
              channel = null;
              continue;
            }
            System.out.println( "Need to [c]reate an event channel" );
          }
          else if ( command.startsWith( "" ))
          {
            if ( channel != null )
            {
              System.out.println( "Channel: " + channel );
              System.out.println( "Statistics: " + channel.statistics() );
              continue;
            }
            System.out.println( "Need to [c]reate an event channel" );
          }
          else if ( command.startsWith( "" ))
          {
            System.out.println( "Quitting..." );
            break;
          }
          System.out.println( "Commands: c  [c]reate\n" +
                              "          d  [d]estroy\n" +
                              "          p  [p]rint\n" +
                              "          q  [q]uit\n" );
        }
        catch( org.omg.CORBA.SystemException ex )
        {
          ex.printStackTrace();
        }
      }
    }
    catch( Exception ex ) 
    {
      ex.printStackTrace();
    }

    System.exit(0);
  }

  /**
   * Sets defaults of 100 and no debug, which EventLibrary.create_channel overwrites after
   * construction. It then activates both admin objects with a back-reference to this channel
   * before marking it alive. The channel itself is activated later by its creator.
   */
  private void init( BOA boa )
  {
    _maxQueueLength = 100;
    _debug=false;

    boa.obj_is_ready( _consumerAdmin = new ConsumerAdminImpl( this ));
    boa.obj_is_ready( _supplierAdmin = new SupplierAdminImpl( this ));
    _alive = true;
  }

  Channel( BOA boa )
  {
    super();
    init( boa );
  }

  /**
   * The name goes to the skeleton base class; Factory.lookup_by_name matches channels on this
   * object name.
   */
  Channel( BOA boa, String name )
  {
    super( name );
    init( boa );
  }

  public ConsumerAdmin for_consumers()
  {
    return _consumerAdmin;
  }

  public SupplierAdmin for_suppliers()
  {
    return _supplierAdmin;
  }

  /**
   * The channel and its admins are deactivated first, so new requests stop arriving while proxies
   * are being disconnected.
   */
  public void destroy()
  {
    deactivate_obj( this );
    deactivate_obj( _consumerAdmin );
    deactivate_obj( _supplierAdmin );

    Vector []vectorArray = new Vector[] { 
      _proxyPushSuppliers,
      _proxyPushConsumers,
      _proxyPullSuppliers,
      _proxyPullConsumers };

    for ( int i=0; i<vectorArray.length; i++ )
    {
      Vector vector = vectorArray[ i ];
      Object[] elements = null;
      // Each vector is copied under its lock and the proxies are disconnected after the lock is
      // released. The loop therefore never walks a live vector while disconnect() runs and never
      // holds the lock during that call.
      synchronized( vector )
      {
        elements = new Object[ vector.size() ];
        vector.copyInto( elements );
      }

      for ( int j=0; j < elements.length; j++ )
      {
        ((Disconnectable)elements[j]).disconnect();
        if ( debug() )
          System.out.println( "Disconnect: " + elements[j] );
      }
    }
    _alive = false;
    // Removing the channel from the factory's list lets Factory.destroy succeed later, since that
    // method refuses while any channel remains.
    if ( Factory.instance() !=  null )
      Factory.instance().remove( this );
  }

  /**
   * Deactivation errors are only printed, so destroy() goes on to disconnect every proxy even if
   * one deactivation fails.
   */
  private void deactivate_obj( org.omg.CORBA.Object obj )
  {
    try 
    {
      if ( debug() )
        System.out.println( "Deactivate: " + obj );
      _boa().deactivate_obj( obj );
    }
    catch( SystemException ex )
    {
      ex.printStackTrace();
    }
  }

  /**
   * Consumers attach to supplier proxies and suppliers attach to consumer proxies, hence the
   * crossed labels; two push consumers and one push supplier print con[push,pull]=[2,0]
   * sup[push,pull]=[1,0].
   */
  private String statistics()
  {
    return "con[push,pull]=[" + _proxyPushSuppliers.size() + "," +
                                _proxyPullSuppliers.size() + "] " +
           "sup[push,pull]=[" + _proxyPushConsumers.size() + "," +
                                _proxyPullConsumers.size() + "]";
  }

  /**
   * Each vector's lock is held while its proxies are walked, so a concurrent connect or disconnect
   * on that vector waits until delivery to it finishes. With no proxies connected the event is
   * simply dropped.
   */
  void provide( Any data ) 
  {
    if ( debug() )
      System.out.println( 
        "Provide: " + statistics() + " data: " + data );
    Enumeration suppliers;
    synchronized( _proxyPushSuppliers )
    {
      suppliers = _proxyPushSuppliers.elements();
      while( suppliers.hasMoreElements() )
        ((ProxyPushSupplierImpl)suppliers.nextElement()).provide( data );
    }
    synchronized( _proxyPullSuppliers )
    {
      suppliers = _proxyPullSuppliers.elements();
      while( suppliers.hasMoreElements() )
        ((ProxyPullSupplierImpl)suppliers.nextElement()).provide( data );
    }
  }

  void connect( ProxyPushSupplierImpl supplier )
  {
    synchronized ( _proxyPushSuppliers )
    {
      _proxyPushSuppliers.addElement( supplier );
    }
  }

  /**
   * Removal and deactivation happen together under the vector's lock. A proxy that is not in the
   * vector leaves it unchanged but is still deactivated. The three disconnect overloads below
   * follow the same pattern for their own vectors.
   */
  void disconnect( ProxyPushSupplierImpl supplier )
  {
    synchronized( _proxyPushSuppliers )
    {
      _proxyPushSuppliers.removeElement( supplier );
      deactivate_obj( supplier );
    }
  }

  void connect( ProxyPushConsumerImpl consumer )
  {
    synchronized ( _proxyPushConsumers )
    {
      _proxyPushConsumers.addElement( consumer );
    }
  }

  void disconnect( ProxyPushConsumerImpl consumer )
  {
    synchronized( _proxyPushConsumers )
    {
      _proxyPushConsumers.removeElement( consumer );
      deactivate_obj( consumer );
    }
  }

  void connect( ProxyPullSupplierImpl supplier )
  {
    synchronized ( _proxyPullSuppliers )
    {
      _proxyPullSuppliers.addElement( supplier );
    }
  }

  void disconnect( ProxyPullSupplierImpl supplier )
  {
    synchronized( _proxyPullSuppliers )
    {
      _proxyPullSuppliers.removeElement( supplier );
      deactivate_obj( supplier );
    }
  }

  void connect( ProxyPullConsumerImpl consumer )
  {
    synchronized ( _proxyPullConsumers )
    {
      _proxyPullConsumers.addElement( consumer );
    }
  }

  void disconnect( ProxyPullConsumerImpl consumer )
  {
    synchronized( _proxyPullConsumers )
    {
      _proxyPullConsumers.removeElement( consumer );
      deactivate_obj( consumer );
    }
  }


  private ConsumerAdmin   _consumerAdmin;
  private SupplierAdmin   _supplierAdmin;
  /**
   * Every access to these vectors in this class is done while holding the vector's own monitor,
   * except the size() reads in statistics().
   */
  private Vector          _proxyPushConsumers = new Vector();
  private Vector          _proxyPushSuppliers = new Vector();
  private Vector          _proxyPullConsumers = new Vector();
  private Vector          _proxyPullSuppliers = new Vector();
  private int             _maxQueueLength;
  private boolean         _debug;
  private boolean         _alive;


  /**
   * The stamp is read from ChannelStp once, at class load, and its length is cached alongside it.
   */
  private static final String  _evalStampString =
    ChannelStp.get_evalStampString();
  private static final int     _evalStampStringLength =
    _evalStampString.length();
  private static       boolean evalExpired = false;

  /**
   * Runs before main. The check is skipped when tag 53 is missing. Otherwise tag 51 must exist or
   * the process exits with status 1, and only a tag 51 text of Eval leads to the expiry test.
   */
  static
  {
    byte data[], data1[], data2[], data3[];
    boolean decode;

    decode = true;
    data = extractTagFromStamp( (short)53 );
    if ( data == null ) decode = false;

    if ( decode )
    {
      // the check is skipped only when both tags are present
      data2 = extractTagFromStamp( (short)54 );
      if ( data2 != null ) 
      {
        data3 = extractTagFromStamp( (short)55 );
        if ( data3 != null )
          decode = false;
      }
    }

    if ( decode )
    {
      data1 = extractTagFromStamp( (short)51 );
      String tmp;
      if ( data1 == null )
      {
        System.err.println( "This product might not have been installed\n");
        System.err.println( " correctly. Please use the product installer\n");
        System.err.println( " to install the product.\n");
        System.exit( 1 );
      }
      else 
      {
        // The deprecated String(byte[], int) constructor turns each byte into a char whose high
        // byte is 0.
        tmp = new String( data1, 0 );
        if ( tmp.equals( "Eval" ))
        {
          long expireDate;
          try
          {
            data = extractTagFromStamp( (short)2 );
            tmp = new String( data, 0 );
            // Tag 2 holds seconds, scaled to milliseconds to compare with currentTimeMillis. A
            // missing tag or non-numeric text throws and takes the same exit path as expiry.
            expireDate = Long.valueOf( tmp ).longValue()*1000;
            long now = System.currentTimeMillis();
            // Integer division truncates toward zero, so expiry one hour past gives -3600000 /
            // 86400000 = 0 and passes; the run is refused only a full day or more after expiry.
            long diff = (expireDate - now ) / ( 86400 * 1000) /*in days*/;
   
            if ( diff < 0 )
              throw new Exception();
          }
          catch( Exception ex )
          {
            try
            {
              String lines[] = { "EXAMPLE VENDOR CORP.", "", getVersion() };
              StringBuffer text = new StringBuffer();
              for ( int i=0; i<lines.length; i++ )
              {
                // center each line in an 80 column display
                int pad = ( 80 - lines[i].length() ) / 2;
                // A 20-character line gets (80 - 20) / 2 = 30 leading spaces; a line longer than
                // 80 gets a negative pad and no spaces.
                for ( int j=0; j<pad; j++ )
                  text.append( ' ' );
                text.append( lines[i] );
                text.append( '\n' );
              }
              text.append( "\n" );
              new LicenseFrame( text.toString() );
            }
            catch( Exception ex2 )
            {
              System.err.println( "License has expired." );
            }
            // If the dialog cannot be built, a console message is printed instead; either way the
            // flag is set and the process exits with status 1.
            evalExpired = true;
            System.exit( 1 );
          }
        }
      }
    }
  }

  /**
   * Joins tag 4, then tag 3 in square brackets, then tag 7 in parentheses, leaving out any tag
   * that is absent. With values A, B and C the result is A [B] (C); with no tags it is an empty
   * string.
   */
  public static String getVersion()
  {
    StringBuffer buff = new StringBuffer();
    byte data[] = extractTagFromStamp( (short) 4 );
    if ( data != null )
      buff.append( new String( data, 0 ));
    data = extractTagFromStamp( (short) 3 );
    if ( data != null )
    {
      buff.append( " [" );
      buff.append( new String( data, 0 ) );
      buff.append( "]" );
    }
    data = extractTagFromStamp( (short) 7 );
    if ( data != null )
    {
      buff.append( " (" );
      buff.append( new String( data, 0 ) );
      buff.append( ")" );
    }

    return buff.toString();
  }
  
   private static byte[] extractTagFromStamp( short tag )
   {
     if( _evalStampString.length() != _evalStampStringLength ) 
       return null;

     // Only a stamp framed by four @ characters on both ends is parsed; anything else yields null
     // for every tag.
     if( !_evalStampString.startsWith( "@@@@" ) )
       return null;

     if( !_evalStampString.endsWith( "@@@@" ) ) 
       return null;

     byte data[];
 
     data = new byte[ _evalStampStringLength ];
     // The deprecated getBytes copies the low byte of each char except the last, so the final
     // array element stays 0.
     _evalStampString.getBytes( 0, data.length-1, data, 0 );

     ByteArrayInputStream bais = new ByteArrayInputStream( data );
     int tagId, tmp, tagLen, offset=0, numOfFields;
     long maskForDecryptFlag = (long)0x40, decryptFlag;
     boolean decrypt;

     // Skip the header
     bais.skip( 11 );
  
     // Read numOfFields
     numOfFields = bais.read();
     numOfFields = numOfFields - 1;
     bais.skip( 20 );
    
     for( int i=1; i <= numOfFields; i++ ) 
     {
       // Each field starts with an id byte, a flag byte and a length byte.
       tagId = bais.read();
       decryptFlag = bais.read();
       tagLen  = bais.read();
       decrypt = false;

       // The double negative means the 0x40 bit of the flag is set. In that case the length counts
       // one extra byte, which is skipped.
       if ( ! (maskForDecryptFlag != (decryptFlag & maskForDecryptFlag)) ) 
       {
         decrypt = true;
         tagLen = tagLen - 1;
         bais.skip( 1 );
       }

       byte dataTmp[];
 
       dataTmp = new byte[ tagLen ];
       for(int j=1; j <= tagLen; j++) 
         dataTmp [j-1] = (byte) bais.read();

       byte result[] = null;
       // Decrypt
       if ( decrypt )
       {
         long a;
         long key;
         int length;
 
         // Do decryption
         a = (long)-13; key = (long)-7;
         length = dataTmp.length;
         result = new byte[ length ];
         result[ length-1 ] = (byte)(dataTmp[ length-1 ]-key);
         result[0]  = (byte)(dataTmp[0]-key -result[length-1]%a);
         for(int k=length-2; k>0; k--)
           result[k] = (byte)(dataTmp[k]-result[k+1]%a-key);
       }
       else
         result = dataTmp;
   
       // Fields that do not match are still read in full, which moves the stream to the next
       // field. The first field with a matching id wins, and running out of fields returns null.
       if( tagId == tag ) 
       {
         if (decrypt) 
           return result;
         else 
           return dataTmp;
       }
     }
     
     return null;
   }

};
