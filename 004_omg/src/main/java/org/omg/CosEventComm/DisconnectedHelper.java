package org.omg.CosEventComm;

public final class DisconnectedHelper
{

    private static org.omg.CORBA.TypeCode typeCode_;

    public static void
    insert(org.omg.CORBA.Any any, Disconnected val)
    {
        org.omg.CORBA.portable.OutputStream out;

        out = (org.omg.CORBA.portable.OutputStream) any.create_output_stream();

        write(out, val);
        any.read_value((org.omg.CORBA.portable.InputStream) out.create_input_stream(), type());
    }

    public static Disconnected
    extract(org.omg.CORBA.Any any)
    {
        if (any.type().equivalent(type()))
        {
            return read((org.omg.CORBA.portable.InputStream)any.create_input_stream());
        }

        throw new org.omg.CORBA.BAD_OPERATION();
    }

    public static org.omg.CORBA.TypeCode
    type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb;
            org.omg.CORBA.StructMember[] members;

            orb = org.omg.CORBA.ORB.init();
            members = new org.omg.CORBA.StructMember[0];
            typeCode_ = orb.create_exception_tc(id(), "Disconnected", members);
        }

        return typeCode_;
    }

    public static String
    id()
    {
        return "IDL:omg.org/CosEventComm/Disconnected:1.0";
    }

    public static Disconnected
    read(org.omg.CORBA.portable.InputStream in)
    {
        if (!id().equals(in.read_string()))
        {
            throw new org.omg.CORBA.MARSHAL();
        }

        Disconnected _ob_v = new Disconnected();

        return _ob_v;
    }

    public static void
    write(org.omg.CORBA.portable.OutputStream out, Disconnected val)
    {
        out.write_string(id());
    }

}
