/*
 * Static helper for RouterAdmin references: it supplies the interface TypeCode and id, and reads
 * and writes references on CORBA streams.
 */
package org.omg.MessageRouting;

/**
 * 路由管理员接口的Helper
 */
public final class RouterAdminHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Created lazily on the first call through the default ORB, then reused from the static
      // field.
      _type = org.omg.CORBA.ORB.init ().create_interface_tc (org.omg.MessageRouting.RouterAdminHelper.id (), "RouterAdmin");
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:omg.org/MessageRouting/RouterAdmin:1.0";
  }

  public static org.omg.MessageRouting.RouterAdmin read (org.omg.CORBA.portable.InputStream istream)
  {
    org.omg.CORBA.Object obj = istream.read_Object ();
    // A nil reference read from the stream comes back as null.
    if (obj == null)
      return null;
    if (obj instanceof org.omg.MessageRouting.RouterAdmin)
      return (org.omg.MessageRouting.RouterAdmin)obj;
    // A reference that does not implement RouterAdmin is wrapped in a fresh stub that reuses its
    // delegate, so calls reach the same object.
    org.omg.MessageRouting._RouterAdminStub delegate = new org.omg.MessageRouting._RouterAdminStub ();
    delegate._set_delegate (((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
    return delegate;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, org.omg.MessageRouting.RouterAdmin value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

}
