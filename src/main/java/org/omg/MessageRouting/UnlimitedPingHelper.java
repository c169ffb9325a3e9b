/*
 * Static helper for UnlimitedPing: it holds the repository id, lazily builds an interface
 * TypeCode, and converts references to and from CORBA streams.
 */
package org.omg.MessageRouting;

/**
 * 无限期Ping接口的Helper
 */
public final class UnlimitedPingHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The TypeCode is created from id() only while the cached field is null, and is kept for
      // every later call.
      _type = org.omg.CORBA.ORB.init ().create_interface_tc (org.omg.MessageRouting.UnlimitedPingHelper.id (), "UnlimitedPing");
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:omg.org/MessageRouting/UnlimitedPing:1.0";
  }

  public static org.omg.MessageRouting.UnlimitedPing read (org.omg.CORBA.portable.InputStream istream)
  {
    org.omg.CORBA.Object obj = istream.read_Object ();
    if (obj == null)
      return null;
    // A reference that is already typed passes straight through; otherwise a new stub is given the
    // same delegate so it acts for that object.
    if (obj instanceof org.omg.MessageRouting.UnlimitedPing)
      return (org.omg.MessageRouting.UnlimitedPing)obj;
    org.omg.MessageRouting._UnlimitedPingStub delegate = new org.omg.MessageRouting._UnlimitedPingStub ();
    delegate._set_delegate (((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
    return delegate;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, org.omg.MessageRouting.UnlimitedPing value)
  {
    // Written as an untyped object reference; the cast always holds because UnlimitedPing extends
    // CORBA Object.
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

}
