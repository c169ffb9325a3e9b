// Stand-in for the 002/003 parts' ORB transport current interface, written for this project.
package com.veltania.OCI;

public interface CurrentOperations
{
    /** The transport of the request being served, or null outside a request. */
    TransportInfo get_oci_transport_info();
}
