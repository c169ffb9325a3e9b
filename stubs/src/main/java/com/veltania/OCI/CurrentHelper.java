// Stand-in for the 002/003 parts' ORB transport current helper, written for this project.
package com.veltania.OCI;

public final class CurrentHelper
{
    public static Current narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null || obj instanceof Current)
            return (Current)obj;
        throw new org.omg.CORBA.BAD_PARAM();
    }
}
