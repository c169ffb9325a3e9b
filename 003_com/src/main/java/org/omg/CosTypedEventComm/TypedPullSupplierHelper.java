package org.omg.CosTypedEventComm;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;

public final class TypedPullSupplierHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any any,
                            org.omg.CosTypedEventComm.TypedPullSupplier s)
  {
    any.insert_Object(s, type());
  }

  public static TypedPullSupplier extract(org.omg.CORBA.Any any)
  {
    if (any.type().equivalent(type()))
    {
      return narrow(any.extract_Object());
    }
    throw new BAD_OPERATION();
  }

  public static org.omg.CORBA.TypeCode type()
  {
      if (_type == null)
        _type = (org.omg.CORBA.TypeCode) ORB.init().
        create_interface_tc(id(),"TypedPullSupplier");
      return _type; 
  }

  public static String id()
  {
    return "IDL:omg.org/CosTypedEventComm/TypedPullSupplier:1.0";
  }

  public static TypedPullSupplier read(org.omg.CORBA.portable.InputStream is)
  {
    org.omg.CORBA.Object obj = is.read_Object();
    TypedPullSupplier result = null;

    if (obj != null)
    {
      if (obj instanceof TypedPullSupplier)
      {
        return (TypedPullSupplier) obj;
      } else
      {
        org.omg.CORBA.portable.ObjectImpl impl = (org.omg.CORBA.portable.ObjectImpl) obj;
        _TypedPullSupplierStub stub = new _TypedPullSupplierStub();

        stub._set_delegate(impl._get_delegate());
        result = stub;
      }
    }
    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream os, TypedPullSupplier s)
  {
    os.write_Object((org.omg.CORBA.Object) s);
  }

  public static TypedPullSupplier narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
    {
      return null;
    } else
    {
      if (obj instanceof TypedPullSupplier)
        return (TypedPullSupplier) obj;

      if (obj._is_a(id()))
      {
        _TypedPullSupplierStub stub = new _TypedPullSupplierStub();
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
        return stub;
      } else
      {
        throw new BAD_PARAM();
      }
    }
  }

  public static TypedPullSupplier unchecked_narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
    {
      return null;
    } else
    {
      if (obj instanceof TypedPullSupplier)
        return (TypedPullSupplier) obj;

      _TypedPullSupplierStub stub = new _TypedPullSupplierStub();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }
  }
}
