// Stand-in for the 002/003 parts' ORB transport current interface, written for this project.
package com.veltania.OCI;

public interface Current extends CurrentOperations, org.omg.CORBA.Object
{
}
