/*
 * Creates and owns one typed event channel. The constructor makes a parent pipe, looks up the root
 * POA and the interface repository from the ORB, and creates a consumer admin and a supplier admin
 * that share that pipe and repository. for_consumers and for_suppliers return references to those
 * two admins. destroy marks the channel destroyed, deactivates it, destroys the pipe and
 * disconnects both admins. The static operations helper is the repository lookup that the consumer
 * admin uses to learn an interface's operations.
 */
package com.veltania.CosEventChannelAdmin;

import com.veltania.CosEvent.EventLogger;
import com.veltania.CosEvent.PipeSegment;
import com.veltania.CosEvent.Reaper;
import com.veltania.CosEvent.SetDefaultProperties;

import org.omg.CORBA.Contained;
import org.omg.CORBA.DefinitionKind;
import org.omg.CORBA.InterfaceDefHelper;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CORBA.OperationDescription;
import org.omg.CORBA.Repository;
import org.omg.CORBA.RepositoryHelper;
import org.omg.CosTypedEventChannelAdmin.TypedConsumerAdmin;
import org.omg.CosTypedEventChannelAdmin.TypedEventChannelPOA;
import org.omg.CosTypedEventChannelAdmin.TypedSupplierAdmin;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

///////////////////////////////////////////////////////////////////////////
// class TypedEventChannel_impl
//

/**
 * Implementation of TypedEventChannel.
 */
public final class TypedEventChannel_impl extends TypedEventChannelPOA {
    private ORB orb_;
    private POA poa_;
    private EventLogger logger_;
    /**
     * Parent pipe of both admins; destroying it in destroy or discardRequests affects both of
     * them.
     */
    private PipeSegment myPipe_;
    private TypedConsumerAdmin_impl consumerAdmin_;
    private TypedSupplierAdmin_impl supplierAdmin_;
    private String myId_;
    /**
     * Set only by destroy and never cleared; afterwards for_consumers, for_suppliers and destroy
     * throw OBJECT_NOT_EXIST, and discardRequests does nothing.
     */
    private boolean destroy_; 

    ///////////////////////////////////////////////////////////////////////
    // Constructor
    //

    /**
     * Creates a new TypedEventChannel instance.
     *
     * @param orb the ORB to activate this with.
     * @param poa the POA to activate this under.
     * @param myId the id of this EventChannel.
     */
    public TypedEventChannel_impl(ORB orb,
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
            // An unknown name leaves obj null, and narrowing null yields a null POA.
            obj = orb_.resolve_initial_references("RootPOA");
        } catch (org.omg.CORBA.ORBPackage.InvalidName ex) {
        }
        POA rootPOA = POAHelper.narrow(obj);

        // Get the interface repository, which knows the typed interfaces
        obj = null;
        try {
            // As with the POA, a missing repository becomes null and is passed on to both admins
            // unchecked.
            obj = orb_.resolve_initial_references("InterfaceRepository");
        } catch (org.omg.CORBA.ORBPackage.InvalidName ex) {
        }
        Repository repository = RepositoryHelper.narrow(obj);

	if(logger_.traceLifecycle() >= 1) {
            logger_.trace("event", "creating TypedEventChannel(" + myId_ + ")");
        }

        // Create the consumerAdmin.
        consumerAdmin_ = new TypedConsumerAdmin_impl(orb, rootPOA, logger, reaper, myPipe_, repository);
        // Activates the admin under the root POA, not under the channel's own poa_, so that the
        // plain _this() calls in for_consumers and for_suppliers can return its reference.
        consumerAdmin_._this(orb);

        // Create the supplierAdmin.
        supplierAdmin_ = new TypedSupplierAdmin_impl(orb, rootPOA, logger, reaper, myPipe_, repository);
        supplierAdmin_._this(orb);

        // Set default properties.
        SetDefaultProperties.setDefaults(orb, logger_);
    }


    ///////////////////////////////////////////////////////////////////////
    // Java Override Methods
    //

    protected void finalize() throws Throwable {
	if(logger_.traceLifecycle() >= 1) {
            logger_.trace("event", "destroying TypedEventChannel(" + myId_ + ")");
        }
    }
    ///////////////////////////////////////////////////////////////////////
    // Operations defined in interface EventChannel
    //

    public synchronized TypedConsumerAdmin for_consumers() {
        if (destroy_) {
            throw new OBJECT_NOT_EXIST();
        }

        // _this() without an ORB returns the reference of the servant already activated in the
        // constructor.
        return consumerAdmin_._this();
    }

    public synchronized TypedSupplierAdmin for_suppliers() {
        if (destroy_) {
            throw new OBJECT_NOT_EXIST();
        }

        return supplierAdmin_._this();
    }

    public synchronized void destroy() {
        if (destroy_) {
            throw new OBJECT_NOT_EXIST();
        }

        // The flag is set before deactivation. If deactivation throws, the channel stays marked
        // destroyed, but the pipe and the admins are left untouched.
        destroy_ = true;
        POA poa = _default_POA();
        try {
            poa.deactivate_object(poa.servant_to_id(this));
        } catch (org.omg.PortableServer.POAPackage.ServantNotActive ex) {
            throw new RuntimeException();
        } catch (org.omg.PortableServer.POAPackage.WrongPolicy ex) {
            throw new RuntimeException();
        } catch (org.omg.PortableServer.POAPackage.ObjectNotActive ex) {
            throw new RuntimeException();
        }

	myPipe_.destroy();
	consumerAdmin_.disconnect();
	supplierAdmin_.disconnect();
    }

    ///////////////////////////////////////////////////////////////////////
    // Other Servant Methods
    //

    public POA _default_POA() {
        // The channel's own POA, given to the constructor; destroy deactivates the channel here,
        // while the admins live in the root POA.
        return poa_;
    }

    public synchronized void discardRequests() {
        if (destroy_) {
            return;
        }

	// Unlike destroy, this leaves destroy_ false, so the channel keeps answering for_consumers and
	// for_suppliers afterwards.
	myPipe_.destroy();
	consumerAdmin_.discardRequests();
	supplierAdmin_.discardRequests();
    }

    public synchronized boolean destroyed() {
        return destroy_;
    }

    /**
     * The operations of the interface that the repository knows by key,
     * inherited ones included, or null if it knows no such interface.
     */
    static OperationDescription[] operations(Repository repository, String key) {
        // lookup_id returns null for an id the repository does not know.
        Contained contained = repository.lookup_id(key);
        // An id that names something other than an interface, such as a struct or a module, is
        // treated like an unknown id.
        if (contained == null || contained.def_kind() != DefinitionKind.dk_Interface) {
            return null;
        }
        return InterfaceDefHelper.narrow(contained).describe_interface().operations;
    }
}
