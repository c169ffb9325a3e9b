// Stand-in for the 002/003 parts' ORB POA manager interface, written for this project:
// a POA manager that also tells the endpoints its server listens on.
package com.veltania.OBPortableServer;

import com.veltania.OCI.Acceptor;

import org.omg.PortableServer.POAManagerPackage.AdapterInactive;

public interface POAManager extends org.omg.PortableServer.POAManager
{
    Acceptor[] get_acceptors() throws AdapterInactive;
}
