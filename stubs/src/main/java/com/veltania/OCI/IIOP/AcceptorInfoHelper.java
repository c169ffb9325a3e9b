// Stand-in for the 002/003 parts' ORB IIOP acceptor information helper, written for
// this project.
package com.veltania.OCI.IIOP;

public final class AcceptorInfoHelper
{
    public static AcceptorInfo narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null || obj instanceof AcceptorInfo)
            return (AcceptorInfo)obj;
        throw new org.omg.CORBA.BAD_PARAM();
    }
}
