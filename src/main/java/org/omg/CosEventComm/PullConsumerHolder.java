/*
 * Wraps one PullConsumer reference so it can be passed as an out or inout parameter and marshalled
 * through PullConsumerHelper.
 */
package org.omg.CosEventComm;

public final class PullConsumerHolder
    implements org.omg.CORBA.portable.Streamable
{

    /**
     * Null until a constructor or _read sets it; _write hands it to the helper as is.
     */
    public PullConsumer value;

    public
    PullConsumerHolder()
    {
    }

    public
    PullConsumerHolder(PullConsumer initial)
    {
        value = initial;
    }

    public void
    _read(org.omg.CORBA.portable.InputStream in)
    {
        value = PullConsumerHelper.read(in);
    }

    public void
    _write(org.omg.CORBA.portable.OutputStream out)
    {
        PullConsumerHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode
    _type()
    {
        return PullConsumerHelper.type();
    }

}
