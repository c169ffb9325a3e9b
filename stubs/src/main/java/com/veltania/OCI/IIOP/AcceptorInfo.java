// Stand-in for the 002/003 parts' ORB IIOP acceptor information, written for this
// project: the host names and the port an IIOP endpoint listens on.
package com.veltania.OCI.IIOP;

public interface AcceptorInfo extends com.veltania.OCI.AcceptorInfo
{
    String[] hosts();

    short port();
}
