package com.veltania.CosEvent;

import com.veltania.OBTypedEventChannelFactory.TypedEventChannelFactory;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * The typed event service; its channels come with the typed channel servants.
 */
public final class TypedEventService
{
    public TypedEventService(ORB orb, POA poa)
    {
	orb_ = orb;
	poa_ = poa;
    }

    public void initialize()
	throws WrongPolicy
    {
	throw new NO_IMPLEMENT();
    }

    public TypedEventChannelFactory typedEventChannelFactory()
    {
	throw new NO_IMPLEMENT();
    }

    private ORB orb_;
    private POA poa_;
}
