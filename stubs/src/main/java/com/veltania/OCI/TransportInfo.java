// Stand-in for the 002/003 parts' ORB transport information interface, written for this project.
package com.veltania.OCI;

public interface TransportInfo extends TransportInfoOperations, org.omg.CORBA.Object
{
}
