// Stand-in for the 002/003 parts' ORB logger interface, written for this project.
package com.veltania.OB;

public interface Logger extends LoggerOperations, org.omg.CORBA.Object
{
}
