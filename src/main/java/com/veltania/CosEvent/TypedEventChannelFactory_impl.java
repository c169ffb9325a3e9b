/*
 * Keeps this service's typed channels by id in two parallel vectors, where the channel at each
 * index belongs to the id at the same index. Every synchronized operation first forgets the
 * channels that report destroyed, which lets a destroyed channel's id be created again. Each
 * channel is activated in the factory's POA under the bytes of its id and is built with the
 * factory's ORB, logger and reaper.
 */
package com.veltania.CosEvent;

import com.veltania.CosEventChannelAdmin.TypedEventChannel_impl;
import com.veltania.OBEventChannelFactory.ChannelAlreadyExists;
import com.veltania.OBEventChannelFactory.ChannelNotAvailable;
import com.veltania.OBTypedEventChannelFactory.TypedEventChannelFactoryPOA;

import java.util.Vector;

import org.omg.CORBA.ORB;
import org.omg.CosTypedEventChannelAdmin.TypedEventChannel;
import org.omg.PortableServer.POA;

/**
 * Creates the typed channels, each activated under its id in the service's POA.
 */
final class TypedEventChannelFactory_impl extends TypedEventChannelFactoryPOA
{
    TypedEventChannelFactory_impl(ORB orb, POA poa, EventLogger logger, Reaper reaper)
    {
	orb_ = orb;
	poa_ = poa;
	logger_ = logger;
	reaper_ = reaper;
    }

    //
    // Forget the channels that were destroyed
    //
    private void reap()
    {
	// The index only advances when nothing was removed, as a removal shifts the next channel into
	// slot i; both vectors lose the same index to stay aligned.
	for (int i = 0; i < channels_.size(); )
	{
	    TypedEventChannel_impl channel = (TypedEventChannel_impl)channels_.elementAt(i);
	    if (channel.destroyed())
	    {
		channels_.removeElementAt(i);
		ids_.removeElementAt(i);
	    }
	    else
		i++;
	}
    }

    public synchronized TypedEventChannel create_channel(String id)
	throws ChannelAlreadyExists
    {
	reap();
	if (ids_.contains(id))
	    throw new ChannelAlreadyExists();

	TypedEventChannel_impl channel = new TypedEventChannel_impl(orb_, poa_, logger_, reaper_, id);
	try {
	    // getBytes uses the platform's default charset, and activation by id needs a POA with the
	    // USER_ID policy; any activation failure becomes a RuntimeException.
	    poa_.activate_object_with_id(id.getBytes(), channel);
	} catch (org.omg.PortableServer.POAPackage.ServantAlreadyActive ex) {
	    throw new RuntimeException();
	} catch (org.omg.PortableServer.POAPackage.ObjectAlreadyActive ex) {
	    throw new RuntimeException();
	} catch (org.omg.PortableServer.POAPackage.WrongPolicy ex) {
	    throw new RuntimeException();
	}

	channels_.addElement(channel);
	ids_.addElement(id);
	return channel._this(orb_);
    }

    public synchronized TypedEventChannel get_channel_by_id(String id)
	throws ChannelNotAvailable
    {
	reap();
	int i = ids_.indexOf(id);
	if (i < 0)
	    throw new ChannelNotAvailable();

	return ((TypedEventChannel_impl)channels_.elementAt(i))._this(orb_);
    }

    public synchronized String[] get_channels()
    {
	reap();
	String[] ids = new String[ids_.size()];
	ids_.copyInto(ids);
	return ids;
    }

    public synchronized void shutdown()
    {
	// Each channel discards requests first, then the reaper is destroyed and the ORB shut down.
	for (int i = 0; i < channels_.size(); i++)
	    ((TypedEventChannel_impl)channels_.elementAt(i)).discardRequests();

	reaper_.destroy();
	// Passing false means not waiting for running requests, and this shutdown call is itself one
	// of them.
	orb_.shutdown(false);
    }

    public POA _default_POA()
    {
	return poa_;
    }

    private ORB orb_;
    private POA poa_;
    private EventLogger logger_;
    private Reaper reaper_;
    private Vector channels_ = new Vector(); // TypedEventChannel_impl
    private Vector ids_ = new Vector(); // String
}
