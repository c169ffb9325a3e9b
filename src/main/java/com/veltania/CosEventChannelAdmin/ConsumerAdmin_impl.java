/*
 * Servant that hands out proxy suppliers for one event channel's consumers. The ORB, POA, logger,
 * reaper, parent pipe, proxy list and destroyed flag are all kept in an AdminBaseImpl to which
 * this class delegates. Each obtain call fills a ProxyConstructorInfo, builds a push or pull
 * supplier proxy from it, registers the proxy with the admin and returns its CORBA reference. Once
 * the admin reports destroyed, both obtain calls raise OBJECT_NOT_EXIST.
 */
package com.veltania.CosEventChannelAdmin;

import com.veltania.CosEvent.AdminBase;
import com.veltania.CosEvent.AdminBaseImpl;
import com.veltania.CosEvent.EventLogger;
import com.veltania.CosEvent.PipeSegment;
import com.veltania.CosEvent.ProxyConstructorInfo;
import com.veltania.CosEvent.Reaper;

import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CosEventChannelAdmin.ConsumerAdminPOA;
import org.omg.CosEventChannelAdmin.ProxyPullSupplier;
import org.omg.CosEventChannelAdmin.ProxyPushSupplier;
import org.omg.PortableServer.POA;

///////////////////////////////////////////////////////////////////////////
// class ConsumerAdmin_impl
//

/**
 * Implementation of interface ConsumerAdmin.  Local class only,
 * not exposed through IDL.
 */
final class ConsumerAdmin_impl extends ConsumerAdminPOA implements AdminBase {
    /**
     * Holds all of the admin's state; the admin passes itself in as the AdminBase the helper works
     * for.
     */
    private AdminBaseImpl adminImpl_;

    ///////////////////////////////////////////////////////////////////////
    // Constructor
    //

    /**
     * Creates a new ConsumerAdmin instance.
     * @param orb the ORB to activate this with.
     * @param poa the POA to activate this under.
     * @param logger a local logger to use.
     * @param reaper a reaper to use.
     * @param parentPipe the parent pipe segment.
     */
    ConsumerAdmin_impl(ORB orb,
                       POA poa,
                       final EventLogger logger,
                       Reaper reaper,
                       PipeSegment parentPipe) {
        adminImpl_ = new AdminBaseImpl(orb, poa, logger, reaper, parentPipe, this);

	// Lifecycle tracing is written only at trace level 1 or above.
	if(adminImpl_.getLogger().traceLifecycle() >= 1) {
            adminImpl_.getLogger().trace("event", "creating ConsumerAdmin");
        }
    }

    ///////////////////////////////////////////////////////////////////////
    // Java Override Methods
    //

    protected void finalize() throws Throwable {
	if(adminImpl_.getLogger().traceLifecycle() >= 1) {
            adminImpl_.getLogger().trace("event", "destroying ConsumerAdmin");
        }
    }

    ///////////////////////////////////////////////////////////////////////
    // Operations defined in interface ConsumerAdmin
    //

    public synchronized ProxyPushSupplier obtain_push_supplier() {
        // Checked under the object lock, so a proxy cannot be created by this call once the admin
        // is seen as destroyed.
        if (adminImpl_.destroyed()) {
            throw new OBJECT_NOT_EXIST();
        }

        ProxyConstructorInfo info = new ProxyConstructorInfo();
        // The info must be filled before the proxy is constructed from it.
        adminImpl_.fillProxyConstructorInfo(info);
        ProxyPushSupplier_impl proxySup = new ProxyPushSupplier_impl(info);
        // The proxy is added to the admin while this admin's lock is still held, before its
        // reference is returned to the caller.
        adminImpl_.addProxy(proxySup);
        // _this with the ORB activates the servant under its default POA if needed and yields its
        // object reference.
        return proxySup._this(adminImpl_.getOrb());
    }

    public synchronized ProxyPullSupplier obtain_pull_supplier() {
        if (adminImpl_.destroyed()) {
            throw new OBJECT_NOT_EXIST();
        }

        ProxyConstructorInfo info = new ProxyConstructorInfo();
        adminImpl_.fillProxyConstructorInfo(info);
        ProxyPullSupplier_impl proxySup = new ProxyPullSupplier_impl(info);
        adminImpl_.addProxy(proxySup);
        return proxySup._this(adminImpl_.getOrb());
    }

    ///////////////////////////////////////////////////////////////////////
    // Operations defined in AdminBase
    //
    
    public POA _default_POA() {
        // Overriding _default_POA makes implicit activation by _this use the admin's POA.
        return adminImpl_.getPoa();
    }

    public void deactivateObject() {
        POA poa = _default_POA();
        try {
            // Looks up this servant's object id in its POA and deactivates it; each of the three
            // POA exceptions becomes an unchecked RuntimeException with no message.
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
	// Synchronized like the obtain calls, so disconnect and discardRequests cannot interleave with
	// proxy creation.
	adminImpl_.disconnect();
    }

    public synchronized void discardRequests() {
        adminImpl_.discardRequests();
    }
}
