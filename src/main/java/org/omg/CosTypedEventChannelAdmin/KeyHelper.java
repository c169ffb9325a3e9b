/*
 * Marshals the Key type, an alias of the CORBA string type, as a plain string on streams and in
 * Any values. type() builds an alias TypeCode over the primitive string TypeCode, and extract
 * compares it with the Any's type before reading.
 */
package org.omg.CosTypedEventChannelAdmin;

final public class KeyHelper
{
  private static String  _id = "IDL:omg.org/CosTypedEventChannelAdmin/Key:1.0";

  public static void insert (org.omg.CORBA.Any a, String that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reading the written stream back into the Any stores the string under the Key alias TypeCode
    // rather than a plain string TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static String extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_OPERATION ();
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      __typeCode = orb.create_alias_tc (KeyHelper.id (), "Key", orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static String read (org.omg.CORBA.portable.InputStream istream)
  {
    String value = null;
    value = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String value)
  {
    ostream.write_string (value);
  }

}
