// Stand-in for the BOA ORB's extended object interface, written for this project on
// top of JacORB: only the members the 001 code calls.
package com.inprise.vbroker.CORBA;

public interface Object extends org.omg.CORBA.Object
{
    /** True when the object was created with a name. */
    boolean _is_persistent();

    /** The name the object was created with, or null. */
    String _object_name();
}
