/*
 * Converts Router references to and from CORBA Any values and streams, and narrows generic object
 * references to Router. narrow asks the object whether it supports the Router repository id before
 * wrapping its delegate in a _RouterStub, while read and unchecked_narrow wrap it without asking.
 * insert, extract and RouterHolder all rely on the lazily built interface type code.
 */
package org.omg.MessageRouting;

/**
 * 路由器对象接口的Helper
 */
public final class RouterHelper
{
  /**
   * Built on the first type() call and reused afterwards.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, org.omg.MessageRouting.Router that)
  {
    a.insert_Object (that, type ());
  }

  public static org.omg.MessageRouting.Router extract (org.omg.CORBA.Any a)
  {
    // The Any must carry an equivalent type code, otherwise BAD_OPERATION is thrown; narrow can
    // still throw BAD_PARAM if the stored object is not a Router.
    if (a.type ().equivalent (type ()))
    {
      return narrow (a.extract_Object ());
    }
    throw new org.omg.CORBA.BAD_OPERATION ();
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_interface_tc (org.omg.MessageRouting.RouterHelper.id (), "Router");
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:omg.org/MessageRouting/Router:1.0";
  }

  public static org.omg.MessageRouting.Router read (org.omg.CORBA.portable.InputStream istream)
  {
    org.omg.CORBA.Object obj = istream.read_Object ();
    if (obj == null)
      return null;
    if (obj instanceof org.omg.MessageRouting.Router)
      return (org.omg.MessageRouting.Router)obj;
    // 未经类型检查，直接包装为存根
    org.omg.MessageRouting._RouterStub delegate = new org.omg.MessageRouting._RouterStub ();
    delegate._set_delegate (((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
    return delegate;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, org.omg.MessageRouting.Router value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static org.omg.MessageRouting.Router narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj instanceof org.omg.MessageRouting.Router)
      return (org.omg.MessageRouting.Router)obj;
    // Remote check against the repository id; a reference that answers false reaches the BAD_PARAM
    // below.
    if ((obj)._is_a (id ()))
    {
      org.omg.MessageRouting._RouterStub delegate = new org.omg.MessageRouting._RouterStub ();
      
      delegate._set_delegate (((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
      return (org.omg.MessageRouting.Router) delegate;
    }
    throw new org.omg.CORBA.BAD_PARAM ();
  }

  public static org.omg.MessageRouting.Router unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    // Local Router instances are returned as they are, so no stub is created for them.
    if (obj instanceof org.omg.MessageRouting.Router)
      return (org.omg.MessageRouting.Router)obj;
    else {
      org.omg.MessageRouting._RouterStub delegate = new org.omg.MessageRouting._RouterStub ();
      
      delegate._set_delegate (((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
      return (org.omg.MessageRouting.Router) delegate;
    }
  }

}
