// Stand-in for the 002/003 parts' ORB acceptor interface, written for this project: an
// endpoint the server listens on.
package com.veltania.OCI;

public interface Acceptor extends org.omg.CORBA.Object
{
    AcceptorInfo get_info();
}
