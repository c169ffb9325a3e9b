package com.veltania.CosEvent;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/**
 * Filled in by AdminBaseImpl.fillProxyConstructorInfo; the proxy sets base to its own name.
 */
public class ProxyConstructorInfo
{
    public ORB orb;
    public POA poa;
    public EventLogger logger;
    public PipeSegment pipe;
    public long id;
    public String base;
}
