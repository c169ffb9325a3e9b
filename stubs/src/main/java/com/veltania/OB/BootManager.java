// Stand-in for the 002/003 parts' ORB boot manager interface, written for this project.
package com.veltania.OB;

public interface BootManager extends BootManagerOperations, org.omg.CORBA.Object
{
}
