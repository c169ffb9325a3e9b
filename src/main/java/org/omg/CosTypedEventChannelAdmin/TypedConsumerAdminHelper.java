/*
 * Converts TypedConsumerAdmin object references to and from CORBA streams and Any values, and
 * narrows generic references to this interface. A reference that already implements the interface
 * is returned by cast; any other gets a new _TypedConsumerAdminStub that shares its delegate. read
 * takes the unchecked path, while extract takes the checked one, which asks the object whether it
 * supports this repository ID.
 */
package org.omg.CosTypedEventChannelAdmin;

/**
 * Class       : TypedConsumerAdminHelper
 * Description : Helper java class.
 * 
 */
final public class TypedConsumerAdminHelper
{
  private static String  _id = "IDL:omg.org/CosTypedEventChannelAdmin/TypedConsumerAdmin:1.0";

  public static void insert (org.omg.CORBA.Any a, TypedConsumerAdmin that)
  {
    // The reference is stored in the Any as an object tagged with this interface TypeCode.
    a.insert_Object (that, type ());
  }

  public static TypedConsumerAdmin extract (org.omg.CORBA.Any a)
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
      // Created on the first call and cached; later calls return the same TypeCode.
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (TypedConsumerAdminHelper.id (), "TypedConsumerAdmin");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static TypedConsumerAdmin read (org.omg.CORBA.portable.InputStream istream)
  {
    return unchecked_narrow (istream.read_Object ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, TypedConsumerAdmin value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Narrow CORBA::Object to TypedConsumerAdmin
   */
  public static TypedConsumerAdmin narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof TypedConsumerAdmin)
      return (TypedConsumerAdmin)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The cast assumes obj is an ObjectImpl; the stub reuses its delegate, so calls on the stub
      // go through the same delegate as obj.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _TypedConsumerAdminStub stub = new _TypedConsumerAdminStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Unchecked Narrow CORBA::Object to TypedConsumerAdmin
   */
  public static TypedConsumerAdmin unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof TypedConsumerAdmin)
      return (TypedConsumerAdmin)obj;
    else
    {
      // Unlike narrow there is no _is_a query, so a reference to another interface still becomes a
      // stub.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _TypedConsumerAdminStub stub = new _TypedConsumerAdminStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
