/*
 * Converts ChannelsExist to and from CORBA streams and Any values, and supplies its repository id
 * and TypeCode. With no members, the exception travels as only its repository id: write puts that
 * string on the stream and read expects it back. insert and extract go through write and read and
 * tag the data with the cached TypeCode.
 */
package org.omg.CosEventChannelAdmin.EventChannelFactoryPackage;

public abstract class ChannelsExistHelper
{
  public ChannelsExistHelper()
  {
  }

  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  /**
   * Created by the first type() call and reused after that; null before.
   */
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any any,
                            org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.ChannelsExist s)
  {
    org.omg.CORBA.portable.OutputStream out =
        any.create_output_stream();
    write(out, s);
    // Reads the encoded value back into the Any along with its TypeCode, so the Any carries both.
    any.read_value(out.create_input_stream(), type());
  }

  public static org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.ChannelsExist extract(org.omg.CORBA.Any a)
  {
    // Only an Any whose TypeCode equals this exception's TypeCode is accepted; anything else
    // raises BAD_TYPECODE.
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
      _type = _orb().create_exception_tc(id(), "ChannelsExist",
                                         members);
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:omg.org/CosEventChannelAdmin/EventChannelFactory/ChannelsExist:1.0";
  }

  public static org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.ChannelsExist read(org.omg.CORBA.portable.InputStream istream)
  {
    org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.
        ChannelsExist s =
            new org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.
            ChannelsExist();
    // The argument s is never read, because there are no fields; a different leading string raises
    // MARSHAL.
    if (!istream.read_string().equals(id()))
    {
      throw new org.omg.CORBA.MARSHAL("Mismached repository id");
    }
    return s;

  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream,
                           org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.ChannelsExist s)
  {
    ostream.write_string(id());
  }

}
