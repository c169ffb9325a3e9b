/*
 * Writes the ChannelAlreadyExists exception to CORBA streams and reads it back. The exception has
 * no fields, so its repository id is the only thing sent.
 */
package com.veltania.OBEventChannelFactory;

public final class ChannelAlreadyExistsHelper
{

    public static String
    id()
    {
        return "IDL:com.veltania/OBEventChannelFactory/ChannelAlreadyExists:1.0";
    }

    public static ChannelAlreadyExists
    read(org.omg.CORBA.portable.InputStream in)
    {
        // A different id means the stream holds something other than this exception, so reading
        // stops with MARSHAL.
        if (!id().equals(in.read_string()))
        {
            throw new org.omg.CORBA.MARSHAL();
        }

        ChannelAlreadyExists _ob_v = new ChannelAlreadyExists();

        return _ob_v;
    }

    public static void
    write(org.omg.CORBA.portable.OutputStream out, ChannelAlreadyExists val)
    {
        out.write_string(id());
    }

}
