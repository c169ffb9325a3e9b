/*
 * Wraps one PushSupplier reference so it can be passed as an out or inout parameter and marshalled
 * through PushSupplierHelper.
 */
package org.omg.CosEventComm;

public final class PushSupplierHolder
    implements org.omg.CORBA.portable.Streamable
{

    /**
     * Null until a constructor or _read sets it; _write hands it to the helper as is.
     */
    public PushSupplier value;

    public
    PushSupplierHolder()
    {
    }

    public
    PushSupplierHolder(PushSupplier initial)
    {
        value = initial;
    }

    public void
    _read(org.omg.CORBA.portable.InputStream in)
    {
        value = PushSupplierHelper.read(in);
    }

    public void
    _write(org.omg.CORBA.portable.OutputStream out)
    {
        PushSupplierHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode
    _type()
    {
        return PushSupplierHelper.type();
    }

}
