// Stand-in for the 002/003 parts' ORB acceptor information interface, written for this
// project: the base of the protocol-specific information an Acceptor gives.
package com.veltania.OCI;

public interface AcceptorInfo extends org.omg.CORBA.Object
{
}
