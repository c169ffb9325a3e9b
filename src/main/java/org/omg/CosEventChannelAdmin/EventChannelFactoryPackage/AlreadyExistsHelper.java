/*
 * Converts AlreadyExists to and from CORBA streams and Any values, and supplies its repository id
 * and TypeCode. Because the exception has no members, its whole wire form is the repository id
 * string: write emits it and read checks it. insert and extract go through those two and tag the
 * data with the cached TypeCode.
 */
package org.omg.CosEventChannelAdmin.EventChannelFactoryPackage;

public abstract class AlreadyExistsHelper
{
  public AlreadyExistsHelper()
  {
  }

  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  /**
   * Null until the first type() call builds it; the same instance is then reused.
   */
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any any,
                            org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.AlreadyExists s)
  {
    org.omg.CORBA.portable.OutputStream out =
        any.create_output_stream();
    write(out, s);
    // Reloads the bytes just written into the Any together with the TypeCode, so the Any holds
    // both value and type.
    any.read_value(out.create_input_stream(), type());
  }

  public static org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.AlreadyExists extract(org.omg.CORBA.Any a)
  {
    // TypeCodes are compared structurally with equal; a mismatch fails with BAD_TYPECODE before
    // any bytes are read.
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
      _type = _orb().create_exception_tc(id(), "AlreadyExists",
                                         members);
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:omg.org/CosEventChannelAdmin/EventChannelFactory/AlreadyExists:1.0";
  }

  public static org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.AlreadyExists read(org.omg.CORBA.portable.InputStream istream)
  {
    org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.
        AlreadyExists s =
            new org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.
            AlreadyExists();
    // Consumes the single string that write produced; any other id means the stream holds a
    // different type, so MARSHAL is thrown.
    if (!istream.read_string().equals(id()))
    {
      throw new org.omg.CORBA.MARSHAL("Mismached repository id");
    }
    return s;

  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream,
                           org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.AlreadyExists s)
  {
    ostream.write_string(id());
  }

}
