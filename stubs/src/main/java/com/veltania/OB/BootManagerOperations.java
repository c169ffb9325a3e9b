// Stand-in for the 002/003 parts' ORB boot manager interface, written for this project.
package com.veltania.OB;

public interface BootManagerOperations
{
    /** Makes corbaloc::host:port/KEY reach obj, KEY being the bytes of id. */
    void add_binding(byte[] id, org.omg.CORBA.Object obj)
        throws com.veltania.OB.BootManagerPackage.AlreadyExists;
}
