/*
 * Converts the member-less Disconnected exception to and from CORBA streams and Any values, and
 * supplies its repository id and lazily built TypeCode. Its wire form is just the repository id
 * string, which write emits and read verifies; insert and extract go through those two.
 */
package org.omg.CosEventComm;

public abstract class DisconnectedHelper
{
  public DisconnectedHelper()
  {
  }

  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  /**
   * Built on the first type() call and cached for later calls.
   */
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any any,
                            org.omg.CosEventComm.Disconnected s)
  {
    org.omg.CORBA.portable.OutputStream out =
        any.create_output_stream();
    write(out, s);
    // Puts the freshly written bytes back into the Any with this TypeCode, so the Any holds typed
    // content.
    any.read_value(out.create_input_stream(), type());
  }

  public static org.omg.CosEventComm.Disconnected extract(org.omg.CORBA.Any a)
  {
    // Rejects any Any whose TypeCode differs, with BAD_TYPECODE, before reading.
    if (!a.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE();
    return read(a.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      org.omg.CORBA.StructMember[] members =
          new org.omg.CORBA.StructMember[ 0 ];
      _type = _orb().create_exception_tc(id(), "Disconnected",
                                         members);
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:omg.org/CosEventComm/Disconnected:1.0";
  }

  public static org.omg.CosEventComm.Disconnected read(org.omg.CORBA.portable.InputStream istream)
  {
    org.omg.CosEventComm.Disconnected s =
        new org.omg.CosEventComm.Disconnected();
    // The id must match exactly; a different leading string raises MARSHAL, and nothing else is
    // read.
    if (!istream.read_string().equals(id()))
    {
      throw new org.omg.CORBA.MARSHAL("Mismached repository id");
    }
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream,
                           org.omg.CosEventComm.Disconnected s)
  {
    ostream.write_string(id());
  }
}
