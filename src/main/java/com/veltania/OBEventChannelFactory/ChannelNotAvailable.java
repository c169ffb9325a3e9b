/*
 * Defines a CORBA user exception with no data members, known only by its repository id.
 */
package com.veltania.OBEventChannelFactory;

public final class ChannelNotAvailable
    extends org.omg.CORBA.UserException
{
    private static final String _ob_id = "IDL:com.veltania/OBEventChannelFactory/ChannelNotAvailable:1.0";

    public
    ChannelNotAvailable()
    {
        super(_ob_id);
    }

}
