/*
 * Hands out typed proxy suppliers for one typed event channel. Each obtain call checks that the
 * admin is not destroyed and asks the interface repository for the operations of the named
 * interface. It then builds a proxy from construction info filled by the admin base, registers the
 * proxy with the base and returns the proxy's activated reference. Logging, lifecycle, the POA and
 * the parent pipe are reached through an AdminBaseImpl that this servant delegates to. The untyped
 * obtain operations are refused.
 */
package com.veltania.CosEventChannelAdmin;

import com.veltania.CosEvent.AdminBase;
import com.veltania.CosEvent.AdminBaseImpl;
import com.veltania.CosEvent.EventLogger;
import com.veltania.CosEvent.PipeSegment;
import com.veltania.CosEvent.ProxyConstructorInfo;
import com.veltania.CosEvent.Reaper;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CORBA.OperationDescription;
import org.omg.CORBA.Repository;
import org.omg.CosEventChannelAdmin.ProxyPullSupplier;
import org.omg.CosEventChannelAdmin.ProxyPushSupplier;
import org.omg.CosTypedEventChannelAdmin.InterfaceNotSupported;
import org.omg.CosTypedEventChannelAdmin.NoSuchImplementation;
import org.omg.CosTypedEventChannelAdmin.TypedConsumerAdminPOA;
import org.omg.CosTypedEventChannelAdmin.TypedProxyPullSupplier;
import org.omg.PortableServer.POA;

///////////////////////////////////////////////////////////////////////////
// class TypedConsumerAdmin_impl
//

/**
 * Implementation of interface TypedConsumerAdmin.  Local class only,
 * not exposed through IDL.
 */
final class TypedConsumerAdmin_impl extends TypedConsumerAdminPOA implements AdminBase {
    /**
     * Built in the constructor and never replaced; every operation here, including the destroyed
     * check, the POA and the logger, goes through it.
     */
    private AdminBaseImpl adminImpl_;
    /**
     * Consulted on each obtain call to learn the operations of the interface id the caller names.
     */
    private Repository repository_;

    ///////////////////////////////////////////////////////////////////////
    // Constructor
    //

    /**
     * Creates a new TypedConsumerAdmin instance.
     * @param orb the ORB to activate this with.
     * @param poa the POA to activate this under.
     * @param logger a local logger to use.
     * @param reaper a reaper to use.
     * @param parentPipe the parent pipe segment.
     * @param repository the repository that knows the interfaces.
     */
    TypedConsumerAdmin_impl(ORB orb,
                       POA poa,
                       final EventLogger logger,
                       Reaper reaper,
                       PipeSegment parentPipe,
                       Repository repository) {
        // Must be built before anything else, because the lifecycle trace just below already reads
        // its logger.
        adminImpl_ = new AdminBaseImpl(orb, poa, logger, reaper, parentPipe, this);
        repository_ = repository;

	if(adminImpl_.getLogger().traceLifecycle() >= 1) {
            adminImpl_.getLogger().trace("event", "creating TypedConsumerAdmin");
        }
    }

    ///////////////////////////////////////////////////////////////////////
    // Java Override Methods
    //

    protected void finalize() throws Throwable {
	if(adminImpl_.getLogger().traceLifecycle() >= 1) {
            adminImpl_.getLogger().trace("event", "destroying TypedConsumerAdmin");
        }
    }

    ///////////////////////////////////////////////////////////////////////
    // Operations defined in interface TypedConsumerAdmin
    //

    public synchronized TypedProxyPullSupplier obtain_typed_pull_supplier(String supported_interface)
        throws InterfaceNotSupported {
        // Once the admin base reports itself destroyed, no more proxies are created; callers see a
        // nonexistent object.
        if (adminImpl_.destroyed()) {
            throw new OBJECT_NOT_EXIST();
        }

        // ops is null when the repository has no entry for this id or the entry is not an
        // interface, and the caller then gets InterfaceNotSupported.
        OperationDescription[] ops = TypedEventChannel_impl.operations(repository_, supported_interface);
        if (ops == null) {
            throw new InterfaceNotSupported();
        }

        // The base fills in the settings a proxy is built from; the proxy sets its own base name
        // in this object afterwards.
        ProxyConstructorInfo info = new ProxyConstructorInfo();
        adminImpl_.fillProxyConstructorInfo(info);
        TypedProxyPullSupplier_impl proxySup = new TypedProxyPullSupplier_impl(info, supported_interface, ops);
        // Registered with the admin base before the reference is returned, so every proxy handed
        // out is one the base holds.
        adminImpl_.addProxy(proxySup);
        // _this with an ORB activates the servant under its _default_POA if it is not active yet,
        // and returns its reference.
        return proxySup._this(adminImpl_.getOrb());
    }

    /**
     * Same steps as the typed pull case, except that an unknown interface yields
     * NoSuchImplementation and the proxy is given only the operations, not the interface id.
     */
    public synchronized ProxyPushSupplier obtain_typed_push_supplier(String uses_interface)
        throws NoSuchImplementation {
        if (adminImpl_.destroyed()) {
            throw new OBJECT_NOT_EXIST();
        }

        OperationDescription[] ops = TypedEventChannel_impl.operations(repository_, uses_interface);
        if (ops == null) {
            throw new NoSuchImplementation();
        }

        ProxyConstructorInfo info = new ProxyConstructorInfo();
        adminImpl_.fillProxyConstructorInfo(info);
        TypedProxyPushSupplier_impl proxySup = new TypedProxyPushSupplier_impl(info, ops);
        adminImpl_.addProxy(proxySup);
        return proxySup._this(adminImpl_.getOrb());
    }

    // A typed channel carries typed events only.
    public ProxyPushSupplier obtain_push_supplier() {
        // Callers must use the typed obtain operations instead.
        throw new NO_IMPLEMENT();
    }

    public ProxyPullSupplier obtain_pull_supplier() {
        throw new NO_IMPLEMENT();
    }

    ///////////////////////////////////////////////////////////////////////
    // Operations defined in AdminBase
    //
    
    public POA _default_POA() {
        // This is the POA the admin was constructed with; the channel passes in the root POA.
        return adminImpl_.getPoa();
    }

    public void deactivateObject() {
        // servant_to_id needs this servant to be active in that POA. Every POA failure is rethrown
        // as an unchecked RuntimeException without the original cause.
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
    }

    public synchronized void disconnect() {
	// Runs under this admin's lock, so it cannot interleave with an obtain call on the same admin.
	adminImpl_.disconnect();
    }

    public synchronized void discardRequests() {
        adminImpl_.discardRequests();
    }
}
