// Stand-in for the 002/003 parts' ORB boot manager helper, written for this project.
package com.veltania.OB;

public final class BootManagerHelper
{
    public static BootManager narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null || obj instanceof BootManager)
            return (BootManager)obj;
        throw new org.omg.CORBA.BAD_PARAM();
    }
}
