/*
 * Marshals the data-less NoSuchImplementation exception to and from CORBA streams and Any values
 * and builds its exception TypeCode. The exception travels as just its repository ID string, which
 * write emits and read verifies; insert and extract reuse those methods.
 */
package org.omg.CosTypedEventChannelAdmin;

final public class NoSuchImplementationHelper
{
  private static String  _id = "IDL:omg.org/CosTypedEventChannelAdmin/NoSuchImplementation:1.0";

  public static void insert (org.omg.CORBA.Any a, NoSuchImplementation that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // The Any is loaded from the written bytes so it holds the value tagged with this exception
    // TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static NoSuchImplementation extract (org.omg.CORBA.Any a)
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
      // Built once on first use and cached in the field for later calls.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (NoSuchImplementationHelper.id (), "NoSuchImplementation", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static NoSuchImplementation read (org.omg.CORBA.portable.InputStream istream)
  {
    // read and check the repository ID
    if (!id ().equals (istream.read_string ()))
      throw new org.omg.CORBA.MARSHAL ();
    // Only the ID is on the wire, so the returned instance has no reason text.
    NoSuchImplementation value = new NoSuchImplementation ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, NoSuchImplementation value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
