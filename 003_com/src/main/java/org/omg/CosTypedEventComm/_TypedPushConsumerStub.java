package org.omg.CosTypedEventComm;

import org.omg.CosEventComm.Disconnected;
import org.omg.CosEventComm.DisconnectedHelper;

public class _TypedPushConsumerStub extends org.omg.CORBA.portable.ObjectImpl
                implements TypedPushConsumer {

    private final static java.lang.String[] _ob_ids_ = {
        "IDL:omg.org/CosTypedEventComm/TypedPushConsumer:1.0",
        "IDL:omg.org/CosEventComm/PushConsumer:1.0"};

    public String[] _ids() {
        return _ob_ids_;
    }

    public final static java.lang.Class _ob_opsClass = org.omg.CosTypedEventComm.TypedPushConsumerOperations.class;
    public org.omg.CORBA.Object get_typed_consumer()
    {
      while (true)
      {
        if (!this._is_local())
        {
          org.omg.CORBA.portable.InputStream _input = null;
          try
          {
            _input = _invoke(_request("get_typed_consumer", true));
            org.omg.CORBA.Object ___result;
            ___result = _input.read_Object();
            return ___result;
          }
          catch (org.omg.CORBA.portable.RemarshalException _exception)
          {
            continue;

          }
          catch (org.omg.CORBA.portable.ApplicationException _exception)
          {
            String _exception_id = _exception.getId();
            _input = _exception.getInputStream();
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          }
          finally
          {
            _releaseReply(_input);
          }
        }
        else
        {
          org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("get_typed_consumer", _ob_opsClass);
          if (_so == null)
             continue;
          TypedPushConsumerOperations _self = (TypedPushConsumerOperations) _so.servant;
          try
          {
            return _self.get_typed_consumer();
          }
          finally
          {
            _servant_postinvoke(_so);
          }

        }
      }


    }

    public void push(org.omg.CORBA.Any data)
    throws Disconnected
    {
      while (true)
      {
        if (!this._is_local())
        {
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try
          {
            _output = _request("push", true);
            _output.write_any(data);
            _input = _invoke(_output);
            return ;
          }
          catch (org.omg.CORBA.portable.RemarshalException _exception)
          {
            continue;

          }
          catch (org.omg.CORBA.portable.ApplicationException _exception)
          {
            String _exception_id = _exception.getId();
            _input = _exception.getInputStream();
            if (_exception_id.equals(DisconnectedHelper.id()))
            {
              throw DisconnectedHelper.read(_input);
            }
            else
            {
              throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
            }
          }
          finally
          {
            _releaseReply(_input);
          }
        }
        else
        {
          org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("push", _ob_opsClass);
          if (_so == null)
             continue;
          TypedPushConsumerOperations _self = (TypedPushConsumerOperations) _so.servant;
          try
          {
            _self.push(data);
            return ;
          }
          finally
          {
            _servant_postinvoke(_so);
          }

        }
      }


    }

    public void disconnect_push_consumer()
    {
      while (true)
      {
        if (!this._is_local())
        {
          org.omg.CORBA.portable.InputStream _input = null;
          try
          {
            _input = _invoke(_request("disconnect_push_consumer", true));
            return ;
          }
          catch (org.omg.CORBA.portable.RemarshalException _exception)
          {
            continue;

          }
          catch (org.omg.CORBA.portable.ApplicationException _exception)
          {
            String _exception_id = _exception.getId();
            _input = _exception.getInputStream();
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          }
          finally
          {
            _releaseReply(_input);
          }
        }
        else
        {
          org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("disconnect_push_consumer", _ob_opsClass);
          if (_so == null)
             continue;
          TypedPushConsumerOperations _self = (TypedPushConsumerOperations) _so.servant;
          try
          {
            _self.disconnect_push_consumer();
            return ;
          }
          finally
          {
            _servant_postinvoke(_so);
          }

        }
      }


    }

}
