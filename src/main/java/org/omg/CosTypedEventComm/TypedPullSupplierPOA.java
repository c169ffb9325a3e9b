package org.omg.CosTypedEventComm;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BooleanHolder;
import org.omg.CosEventComm.Disconnected;
import org.omg.CosEventComm.DisconnectedHelper;
import org.omg.PortableServer.POA;

abstract public class TypedPullSupplierPOA extends org.omg.PortableServer.Servant
        implements org.omg.CORBA.portable.InvokeHandler, TypedPullSupplierOperations {

    static final String[] _ob_ids_ = {
        "IDL:omg.org/CosTypedEventComm/TypedPullSupplier:1.0",
        "IDL:omg.org/CosEventComm/PullSupplier:1.0"};

    public TypedPullSupplier _this()
    {
        return TypedPullSupplierHelper.narrow(super._this_object());
    }
    public TypedPullSupplier _this(org.omg.CORBA.ORB orb)
    {
        return TypedPullSupplierHelper.narrow(super._this_object(orb));
    }


    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return _ob_ids_;
    }


    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler) {

        String[] operations = {
          "disconnect_pull_supplier", 
          "get_typed_supplier", 
          "pull", 
          "try_pull"
        };

        int     index;
        int lo, hi, mid, comp;

        // use binary search to locate the operation in the operations array

        lo = 0;
        hi = operations.length;
        index = -1;
        while (lo < hi)
        {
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

        // not found: retry without a leading underscore
        if (index == -1 && method.charAt (0) == '_')
        {
          lo = 0;
          hi = operations.length;
          String tmp_method = method.substring (1);
          while (lo < hi)
          {
            mid = (lo + hi)/2;
            comp = operations[mid].compareTo (tmp_method);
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
        }

        switch (index)
        {

        // local case for method disconnect_pull_supplier
        case 0:
          return _OB_op_disconnect_pull_supplier(_input, handler);

        // local case for method get_typed_supplier
        case 1:
          return _OB_op_get_typed_supplier(_input, handler);

        // local case for method pull
        case 2:
          return _OB_op_pull(_input, handler);

        // local case for method try_pull
        case 3:
          return _OB_op_try_pull(_input, handler);
        default:
           throw new BAD_OPERATION();
        }
    }


    private org.omg.CORBA.portable.OutputStream _OB_op_disconnect_pull_supplier(final org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
    {
        org.omg.CORBA.portable.OutputStream _out = null;
        // no parameter

        // call the corresponding method
        this.disconnect_pull_supplier();

        _out = handler.createReply();

        return _out;
    }

    private org.omg.CORBA.portable.OutputStream _OB_op_get_typed_supplier(final org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
    {
        org.omg.CORBA.portable.OutputStream _out = null;
        // no parameter

        // call the corresponding method
        org.omg.CORBA.Object ___result = this.get_typed_supplier();

        // reply building
        _out = handler.createReply();

        //write return argument value
        _out.write_Object( ___result );

        return _out;
    }

    private org.omg.CORBA.portable.OutputStream _OB_op_pull(final org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
    {
        org.omg.CORBA.portable.OutputStream _out = null;

        // call the corresponding method
        try
        {
          org.omg.CORBA.Any __result = this.pull();

          // reply building
          _out = handler.createReply();

          //write return argument value
          _out.write_any( __result );

        }
        catch (Disconnected __disc)
        {
          _out = handler.createExceptionReply();
          DisconnectedHelper.write(_out,__disc);
        }


        return _out;
    }

    private org.omg.CORBA.portable.OutputStream _OB_op_try_pull(final org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
    {
        org.omg.CORBA.portable.OutputStream _out = null;

        // call the corresponding method
        try
        {
          BooleanHolder has_event = new BooleanHolder();
          org.omg.CORBA.Any __result = this.try_pull(has_event);

          // reply building
          _out = handler.createReply();

          // write the return value and the out parameter to the reply
          _out.write_any(__result );
          _out.write_boolean( has_event.value );

        }
        catch (Disconnected __disc)
        {
          _out = handler.createExceptionReply();
          DisconnectedHelper.write(_out,__disc);
        }


        return _out;
    }


}
