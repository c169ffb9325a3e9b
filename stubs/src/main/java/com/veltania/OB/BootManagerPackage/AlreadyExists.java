// Stand-in for the 002/003 parts' ORB boot manager exception, written for this project.
package com.veltania.OB.BootManagerPackage;

public final class AlreadyExists extends org.omg.CORBA.UserException
{
    public AlreadyExists()
    {
        super("IDL:com.veltania/OB/BootManager/AlreadyExists:1.0");
    }
}
