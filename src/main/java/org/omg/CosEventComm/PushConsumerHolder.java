/*
 * Wraps one PushConsumer reference so it can be passed as an out or inout parameter and marshalled
 * through PushConsumerHelper.
 */
package org.omg.CosEventComm;

public final class PushConsumerHolder
    implements org.omg.CORBA.portable.Streamable
{

    /**
     * Null until a constructor or _read sets it; _write hands it to the helper as is.
     */
    public PushConsumer value;

    public
    PushConsumerHolder()
    {
    }

    public
    PushConsumerHolder(PushConsumer initial)
    {
        value = initial;
    }

    public void
    _read(org.omg.CORBA.portable.InputStream in)
    {
        value = PushConsumerHelper.read(in);
    }

    public void
    _write(org.omg.CORBA.portable.OutputStream out)
    {
        PushConsumerHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode
    _type()
    {
        return PushConsumerHelper.type();
    }

}
