/*
 * Servant for an event channel that owns one parent pipe segment and a consumer admin and a
 * supplier admin, both built with that pipe as their parent pipe. Construction activates both
 * admins under the ORB's root POA and sets default properties on the ORB. A destroyed flag, read
 * and written under the object lock, makes any later for_consumers, for_suppliers or destroy raise
 * OBJECT_NOT_EXIST. destroy deactivates the channel itself, destroys the pipe and disconnects both
 * admins.
 */
package com.veltania.CosEventChannelAdmin;

import com.veltania.CosEvent.EventLogger;
import com.veltania.CosEvent.PipeSegment;
import com.veltania.CosEvent.Reaper;
import com.veltania.CosEvent.SetDefaultProperties;

import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CosEventChannelAdmin.ConsumerAdmin;
import org.omg.CosEventChannelAdmin.EventChannelPOA;
import org.omg.CosEventChannelAdmin.SupplierAdmin;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

///////////////////////////////////////////////////////////////////////////
// class EventChannel_impl
//

/**
 * Implementation of  EventChannel.
 */
public final class EventChannel_impl extends EventChannelPOA {
    private ORB orb_;
    private POA poa_;
    private EventLogger logger_;
    private PipeSegment myPipe_;
    private ConsumerAdmin_impl consumerAdmin_;
    private SupplierAdmin_impl supplierAdmin_;
    private String myId_;
    /**
     * Set to true only by destroy and never cleared.
     */
    private boolean destroy_; 

    ///////////////////////////////////////////////////////////////////////
    // Constructor
    //

    /**
     * Creates a new EventChannel instance.
     *
     * @param orb the ORB to activate this with.
     * @param poa the POA to activate this under.
     * @param myId the id of this EventChannel.
     */
    public EventChannel_impl(ORB orb,
                             POA poa,
                             EventLogger logger,
                             Reaper reaper,
                             final String myId) {
        orb_ = orb;
        poa_ = poa;
        logger_ = logger;
        myId_ = myId;
        destroy_ = false;

        // Create the parent pipe.
        myPipe_ = new PipeSegment();

        // Get the root POA
        org.omg.CORBA.Object obj = null;
        try {
            // An InvalidName here is ignored and obj stays null.
            obj = orb_.resolve_initial_references("RootPOA");
        } catch (org.omg.CORBA.ORBPackage.InvalidName ex) {
        }
        POA rootPOA = POAHelper.narrow(obj);

	if(logger_.traceLifecycle() >= 1) {
            logger_.trace("event", "creating EventChannel(" + myId_ + ")");
        }

        // Create the consumerAdmin.
        consumerAdmin_ = new ConsumerAdmin_impl(orb, rootPOA, logger, reaper, myPipe_);
        // Calling _this(orb) once binds each admin to the ORB and activates it, which the
        // no-argument _this() in for_consumers and for_suppliers relies on.
        consumerAdmin_._this(orb);

        // Create the supplierAdmin.
        supplierAdmin_ = new SupplierAdmin_impl(orb, rootPOA, logger, reaper, myPipe_);
        supplierAdmin_._this(orb);

        // Set default properties.
        SetDefaultProperties.setDefaults(orb, logger_);
    }


    ///////////////////////////////////////////////////////////////////////
    // Java Override Methods
    //

    protected void finalize() throws Throwable {
	if(logger_.traceLifecycle() >= 1) {
            logger_.trace("event", "destroying EventChannel(" + myId_ + ")");
        }
    }
    ///////////////////////////////////////////////////////////////////////
    // Operations defined in interface EventChannel
    //

    public synchronized ConsumerAdmin for_consumers() {
        if (destroy_) {
            throw new OBJECT_NOT_EXIST();
        }

        return consumerAdmin_._this();
    }

    public synchronized SupplierAdmin for_suppliers() {
        if (destroy_) {
            throw new OBJECT_NOT_EXIST();
        }

        return supplierAdmin_._this();
    }

    public synchronized void destroy() {
        if (destroy_) {
            throw new OBJECT_NOT_EXIST();
        }

        // The flag is set before deactivation, under the same lock, so calls waiting on this lock
        // see a destroyed channel.
        destroy_ = true;
        POA poa = _default_POA();
        try {
            // The channel's object id is looked up in its own POA; POA exceptions surface as
            // RuntimeException with no message.
            poa.deactivate_object(poa.servant_to_id(this));
        } catch (org.omg.PortableServer.POAPackage.ServantNotActive ex) {
            throw new RuntimeException();
        } catch (org.omg.PortableServer.POAPackage.WrongPolicy ex) {
            throw new RuntimeException();
        } catch (org.omg.PortableServer.POAPackage.ObjectNotActive ex) {
            throw new RuntimeException();
        }

	// The shared pipe is destroyed first, then both admins disconnect.
	myPipe_.destroy();
	consumerAdmin_.disconnect();
	supplierAdmin_.disconnect();
    }

    ///////////////////////////////////////////////////////////////////////
    // Other Servant Methods
    //

    public POA _default_POA() {
        return poa_;
    }

    public synchronized void discardRequests() {
        if (destroy_) {
            // Unlike destroy, a destroyed channel returns quietly here; otherwise the pipe is
            // destroyed and both admins discard requests, but destroy_ stays false and the channel
            // stays active.
            return;
        }

	myPipe_.destroy();
	consumerAdmin_.discardRequests();
	supplierAdmin_.discardRequests();
    }

    public synchronized boolean destroyed() {
        // Synchronized so the flag is read under the same lock that destroy writes it with.
        return destroy_;
    }
}
