/*
 * Converts TypedEventChannel object references to and from CORBA streams and Any values and
 * narrows generic references to this interface. Objects already of the interface type are cast;
 * others are wrapped in a new _TypedEventChannelStub that takes over their delegate. Stream reads
 * narrow without checking, while extract narrows with an _is_a query against the repository ID.
 */
package org.omg.CosTypedEventChannelAdmin;

final public class TypedEventChannelHelper
{
  private static String  _id = "IDL:omg.org/CosTypedEventChannelAdmin/TypedEventChannel:1.0";

  public static void insert (org.omg.CORBA.Any a, TypedEventChannel that)
  {
    // The Any holds the reference as an object typed with this interface TypeCode.
    a.insert_Object (that, type ());
  }

  public static TypedEventChannel extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_OPERATION ();
    return narrow (a.extract_Object ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Created lazily on the first call and reused afterwards.
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (TypedEventChannelHelper.id (), "TypedEventChannel");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static TypedEventChannel read (org.omg.CORBA.portable.InputStream istream)
  {
    return unchecked_narrow (istream.read_Object ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, TypedEventChannel value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Narrow CORBA::Object to TypedEventChannel
   */
  public static TypedEventChannel narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof TypedEventChannel)
      return (TypedEventChannel)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // obj must be an ObjectImpl for this cast; the new stub shares its delegate, so both route
      // calls the same way.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _TypedEventChannelStub stub = new _TypedEventChannelStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Unchecked Narrow CORBA::Object to TypedEventChannel
   */
  public static TypedEventChannel unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof TypedEventChannel)
      return (TypedEventChannel)obj;
    else
    {
      // No _is_a query is made, so a reference of another interface is still wrapped as a stub.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _TypedEventChannelStub stub = new _TypedEventChannelStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
