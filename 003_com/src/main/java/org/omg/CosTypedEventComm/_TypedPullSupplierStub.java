package org.omg.CosTypedEventComm;

import org.omg.CORBA.BooleanHolder;
import org.omg.CosEventComm.Disconnected;
import org.omg.CosEventComm.DisconnectedHelper;

public class _TypedPullSupplierStub extends org.omg.CORBA.portable.ObjectImpl
                implements TypedPullSupplier {

    private final static java.lang.String[] _ob_ids_ = {
        "IDL:omg.org/CosTypedEventComm/TypedPullSupplier:1.0",
        "IDL:omg.org/CosEventComm/PullSupplier:1.0"};

    public String[] _ids() {
        return _ob_ids_;
    }

    public final static java.lang.Class _ob_opsClass = org.omg.CosTypedEventComm.TypedPullSupplierOperations.class;
    public org.omg.CORBA.Object get_typed_supplier()
    {
      while (true)
      {
        if (!this._is_local())
        {
          org.omg.CORBA.portable.InputStream _input = null;
          try
          {
            _input = _invoke(_request("get_typed_supplier", true));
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
          org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("get_typed_supplier", _ob_opsClass);
          if (_so == null)
             continue;
          TypedPullSupplierOperations _self = (TypedPullSupplierOperations) _so.servant;
          try
          {
            return _self.get_typed_supplier();
          }
          finally
          {
            _servant_postinvoke(_so);
          }

        }
      }


    }

    public org.omg.CORBA.Any pull()
    throws Disconnected
    {
      while (true)
      {
        if (!this._is_local())
        {
          org.omg.CORBA.portable.InputStream _input = null;
          try
          {
            _input = _invoke(_request("pull", true));
            org.omg.CORBA.Any ___result;
            ___result = _input.read_any();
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
          org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("pull", _ob_opsClass);
          if (_so == null)
             continue;
          TypedPullSupplierOperations _self = (TypedPullSupplierOperations) _so.servant;
          try
          {
            return _self.pull();
          }
          finally
          {
            _servant_postinvoke(_so);
          }

        }
      }


    }

    public org.omg.CORBA.Any try_pull(BooleanHolder has_event)
    throws Disconnected
    {
      while (true)
      {
        if (!this._is_local())
        {
          org.omg.CORBA.portable.InputStream _input = null;
          try
          {
            _input = _invoke(_request("try_pull", true));
            org.omg.CORBA.Any ___result;
            ___result = _input.read_any();
            has_event.value = _input.read_boolean();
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
          org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("try_pull", _ob_opsClass);
          if (_so == null)
             continue;
          TypedPullSupplierOperations _self = (TypedPullSupplierOperations) _so.servant;
          try
          {
            return _self.try_pull(has_event);
          }
          finally
          {
            _servant_postinvoke(_so);
          }

        }
      }


    }

    public void disconnect_pull_supplier()
    {
      while (true)
      {
        if (!this._is_local())
        {
          org.omg.CORBA.portable.InputStream _input = null;
          try
          {
            _input = _invoke(_request("disconnect_pull_supplier", true));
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
          org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("disconnect_pull_supplier", _ob_opsClass);
          if (_so == null)
             continue;
          TypedPullSupplierOperations _self = (TypedPullSupplierOperations) _so.servant;
          try
          {
            _self.disconnect_pull_supplier();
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
