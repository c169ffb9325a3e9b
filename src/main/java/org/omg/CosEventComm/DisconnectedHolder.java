/*
 * Wraps one Disconnected value so it can be passed as an out or inout parameter and marshalled
 * through DisconnectedHelper.
 */
package org.omg.CosEventComm;

public final class DisconnectedHolder
    implements org.omg.CORBA.portable.Streamable
{

    /**
     * Null until a constructor or _read sets it; _write hands it to the helper as is.
     */
    public Disconnected value;

    public
    DisconnectedHolder()
    {
    }

    public
    DisconnectedHolder(Disconnected initial)
    {
        value = initial;
    }

    public void
    _read(org.omg.CORBA.portable.InputStream in)
    {
        value = DisconnectedHelper.read(in);
    }

    public void
    _write(org.omg.CORBA.portable.OutputStream out)
    {
        DisconnectedHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode
    _type()
    {
        return DisconnectedHelper.type();
    }

}
