/*
 * Builds the typed service in initialize: a logger from the ORB's logger and properties, a started
 * reaper, then the factory activated under the fixed id DefaultTypedEventChannelFactory.
 * typedEventChannelFactory reads factory_, so it may only be called after initialize.
 */
package com.veltania.CosEvent;

import com.veltania.OBTypedEventChannelFactory.TypedEventChannelFactory;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * The typed event service: its logger, its reaper and its channel factory, activated as
 * DefaultTypedEventChannelFactory in the service's POA.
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
	// The cast requires the ORB to be the com.veltania.CORBA.ORB implementation.
	com.veltania.CORBA.ORB orb = (com.veltania.CORBA.ORB)orb_;
	logger_ = new EventLogger(orb.logger(), orb.properties());

	// The reaper is started before the factory is built, because the factory and its channels
	// share it.
	reaper_ = new Reaper(orb_, logger_);
	reaper_.start();

	factory_ = new TypedEventChannelFactory_impl(orb_, poa_, logger_, reaper_);
	try {
	    // WrongPolicy is not caught here and propagates to whoever called initialize.
	    poa_.activate_object_with_id("DefaultTypedEventChannelFactory".getBytes(), factory_);
	} catch (ServantAlreadyActive ex) {
	    throw new RuntimeException();
	} catch (ObjectAlreadyActive ex) {
	    throw new RuntimeException();
	}
    }

    public TypedEventChannelFactory typedEventChannelFactory()
    {
	return factory_._this(orb_);
    }

    private ORB orb_;
    private POA poa_;
    private EventLogger logger_;
    private Reaper reaper_;
    private TypedEventChannelFactory_impl factory_;
}
