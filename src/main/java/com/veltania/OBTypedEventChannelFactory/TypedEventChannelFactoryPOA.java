/*
 * Serves typed factory requests on the server side. _invoke finds the operation name by binary
 * search in a sorted table and passes the input stream and response handler to one private method
 * for each operation. Each of those methods reads the arguments and calls the abstract operation.
 * It then builds either a normal reply with the result or, for a declared user exception, an
 * exception reply.
 */
package com.veltania.OBTypedEventChannelFactory;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.PortableServer.POA;

abstract public class TypedEventChannelFactoryPOA extends org.omg.PortableServer.Servant
        implements org.omg.CORBA.portable.InvokeHandler, TypedEventChannelFactoryOperations {

    static final String[] _ob_ids_ = {
        "IDL:com.veltania/OBTypedEventChannelFactory/TypedEventChannelFactory:1.0"};

    /**
     * Gets an object reference for this servant from the ORB and narrows it to the typed
     * interface.
     */
    public TypedEventChannelFactory _this(org.omg.CORBA.ORB orb)
    {
        return TypedEventChannelFactoryHelper.narrow(super._this_object(orb));
    }


    /**
     * Ignores poa and objectId and reports the same id for every object.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return _ob_ids_;
    }


    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler) {

        // These names must stay in ascending String.compareTo order, and each position must match
        // its case label. For example, get_channel_by_id sorts before get_channels because '_' is
        // less than 's'.
        String[] operations = {
          "create_channel", 
          "get_channel_by_id", 
          "get_channels", 
          "shutdown"
        };

        int     index;
        int lo, hi, mid, comp;

        // use binary search to locate the operation in the operations array

        lo = 0;
        hi = operations.length;
        // Stays -1 when no name matches, which leads to the default case.
        index = -1;
        while (lo < hi)
        {
          // For get_channel_by_id: lo 0 and hi 4 give mid 2, get_channels, which compares greater,
          // so hi becomes 2. Then mid 1 matches and index is 1.
          mid = (lo + hi)/2;
          comp = operations[mid].compareTo (method);
          if (comp == 0)
          {
              // operation found, exit from loop with mid index
              index = mid;
              break;
          }
          else if (comp > 0)
          {
              // set high point for next cycle
              hi = mid;
          }
          else
          {
              // set low point for next cycle
              lo = mid + 1;
          }
        }

        switch (index)
        {

        // local case for method create_channel
        case 0:
          return _OB_op_create_channel(_input, handler);

        // local case for method get_channel_by_id
        case 1:
          return _OB_op_get_channel_by_id(_input, handler);

        // local case for method get_channels
        case 2:
          return _OB_op_get_channels(_input, handler);

        // local case for method shutdown
        case 3:
          return _OB_op_shutdown(_input, handler);
        default:
           // An unknown name such as foo narrows to lo 1 and hi 1 and leaves index at -1.
           throw new BAD_OPERATION();
        }
    }


    private org.omg.CORBA.portable.OutputStream _OB_op_create_channel(final org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
    {
        org.omg.CORBA.portable.OutputStream _out = null;

        // call the corresponding method
        try
        {
          String id = _input.read_string();
          // The reply is created only after the call returns, so ChannelAlreadyExists can get an
          // exception reply instead. Other exceptions are not caught here.
          org.omg.CosTypedEventChannelAdmin.TypedEventChannel __result = this.create_channel(id);

          // reply building
          _out = handler.createReply();

          //write return argument value
          org.omg.CosTypedEventChannelAdmin.TypedEventChannelHelper.write(_out, __result);

        }
        catch (com.veltania.OBEventChannelFactory.ChannelAlreadyExists __ex)
        {
          _out = handler.createExceptionReply();
          // The exception reply carries only the exception's repository id.
          com.veltania.OBEventChannelFactory.ChannelAlreadyExistsHelper.write(_out,__ex);
        }


        return _out;
    }

    private org.omg.CORBA.portable.OutputStream _OB_op_get_channel_by_id(final org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
    {
        org.omg.CORBA.portable.OutputStream _out = null;

        // call the corresponding method
        try
        {
          String id = _input.read_string();
          // Reads the id argument first and then looks up the channel. The reply is built after
          // the call, for the same reason as in create_channel.
          org.omg.CosTypedEventChannelAdmin.TypedEventChannel __result = this.get_channel_by_id(id);

          // reply building
          _out = handler.createReply();

          //write return argument value
          org.omg.CosTypedEventChannelAdmin.TypedEventChannelHelper.write(_out, __result);

        }
        catch (com.veltania.OBEventChannelFactory.ChannelNotAvailable __ex)
        {
          _out = handler.createExceptionReply();
          // Marks the reply as ChannelNotAvailable by writing its id.
          com.veltania.OBEventChannelFactory.ChannelNotAvailableHelper.write(_out,__ex);
        }


        return _out;
    }

    /**
     * Takes no arguments, so nothing is read from _input.
     */
    private org.omg.CORBA.portable.OutputStream _OB_op_get_channels(final org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
    {
        org.omg.CORBA.portable.OutputStream _out = null;
        // no parameter

        // call the corresponding method
        String[] ___result = this.get_channels();

        // reply building
        _out = handler.createReply();

        //write return argument value
        org.omg.CORBA.StringSeqHelper.write(_out, ___result);

        // The reply holds the channel ids as a string sequence, which is what the stub reads.
        return _out;
    }

    private org.omg.CORBA.portable.OutputStream _OB_op_shutdown(final org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
    {
        org.omg.CORBA.portable.OutputStream _out = null;
        // no parameter

        // call the corresponding method
        this.shutdown();

        // The reply is created only after shutdown returns.
        _out = handler.createReply();

        return _out;
    }


}
