// Stand-in for the BOA ORB's skeleton base class, written for this project on top
// of JacORB. BOA.obj_is_ready activates the skeleton and gives it the delegate of
// its reference, so the skeleton itself is then that reference.
package com.inprise.vbroker.CORBA.portable;

import org.omg.CORBA.BOA;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.MethodPointer;
import org.omg.CORBA.portable.OutputStream;

public abstract class Skeleton extends ObjectImpl
{
    private final String _name;
    private BOA _boa;

    protected Skeleton()
    {
        this(null);
    }

    protected Skeleton(String name)
    {
        _name = name;
    }

    /** The operations of the interface, each with the branch _execute takes for it. */
    public abstract MethodPointer[] _methods();

    /** Runs one operation; true when a user exception was written to out. */
    public abstract boolean _execute(MethodPointer method, InputStream in, OutputStream out);

    /** The BOA that readied this object. */
    public BOA _boa()
    {
        if (_boa == null)
            throw new org.omg.CORBA.OBJECT_NOT_EXIST("object is not ready");
        return _boa;
    }

    public void _boa(BOA boa)
    {
        _boa = boa;
    }

    public String _object_name()
    {
        return _name;
    }
}
