/*
 * Wraps one PullSupplier reference so it can be passed as an out or inout parameter and marshalled
 * through PullSupplierHelper.
 */
package org.omg.CosEventComm;

public final class PullSupplierHolder
    implements org.omg.CORBA.portable.Streamable
{

    /**
     * Null until a constructor or _read sets it; _write hands it to the helper as is.
     */
    public PullSupplier value;

    public
    PullSupplierHolder()
    {
    }

    public
    PullSupplierHolder(PullSupplier initial)
    {
        value = initial;
    }

    public void
    _read(org.omg.CORBA.portable.InputStream in)
    {
        value = PullSupplierHelper.read(in);
    }

    public void
    _write(org.omg.CORBA.portable.OutputStream out)
    {
        PullSupplierHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode
    _type()
    {
        return PullSupplierHelper.type();
    }

}
