// Stand-in for the 002/003 parts' ORB transport information interface, written for this project.
package com.veltania.OCI;

public interface TransportInfoOperations
{
    /** Describes the connection, e.g. "iiop: 127.0.0.1:40000". */
    String describe();
}
