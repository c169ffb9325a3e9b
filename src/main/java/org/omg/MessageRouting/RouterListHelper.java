/*
 * Marshals RouterList, an alias for an unbounded sequence of Router references, as a count
 * followed by each element written through RouterHelper. insert and extract move the array through
 * an Any by encoding and decoding it in that same format.
 */
package org.omg.MessageRouting;

/**
 * 路由器列表（别名）的Helper
 */
public final class RouterListHelper
{
  private static org.omg.CORBA.TypeCode _type;
  public static void insert (org.omg.CORBA.Any a, org.omg.MessageRouting.Router[] that)
  {
    // Encodes into a scratch stream, then loads those bytes into the Any, tagged with the alias
    // type code.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static org.omg.MessageRouting.Router[] extract (org.omg.CORBA.Any a)
  {
    if (a.type ().equivalent (type ()))
    {
      return read (a.create_input_stream ());
    }
    throw new org.omg.CORBA.BAD_OPERATION ();
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      // A bound of 0 makes the sequence unbounded.
      _type = orb.create_alias_tc (org.omg.MessageRouting.RouterListHelper.id (), "RouterList", orb.create_sequence_tc (0, org.omg.MessageRouting.RouterHelper.type ()));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:omg.org/MessageRouting/RouterList:1.0";
  }

  public static org.omg.MessageRouting.Router[] read (org.omg.CORBA.portable.InputStream istream)
  {
    org.omg.MessageRouting.Router value[] = null;
    // For example, a count of 2 is followed by two object references; a count of 0 gives an empty
    // array.
    int length = istream.read_ulong ();
    value = new org.omg.MessageRouting.Router[length];
    for (int i = 0;i < value.length; ++i)
      value[i] = org.omg.MessageRouting.RouterHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, org.omg.MessageRouting.Router[] value)
  {
    ostream.write_ulong (value.length);
    for (int i = 0;i < value.length; ++i)
      org.omg.MessageRouting.RouterHelper.write (ostream, value[i]);
  }

}
