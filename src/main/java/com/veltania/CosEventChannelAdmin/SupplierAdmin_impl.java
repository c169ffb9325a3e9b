/*
 * Hands out consumer proxies that suppliers connect to. Each obtain_ call builds a proxy from
 * constructor info filled by AdminBaseImpl, which carries the ORB, POA, logger, pipe and proxy id.
 * It then registers the proxy with AdminBaseImpl and returns its reference. State, the proxy list,
 * the logger and the POA all live in the AdminBaseImpl, which calls back through AdminBase. The
 * obtain_ calls, disconnect and discardRequests are synchronized on this admin, so a proxy is
 * never created while the admin is disconnecting or discarding.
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
import org.omg.CosEventChannelAdmin.SupplierAdminPOA;
import org.omg.CosEventChannelAdmin.ProxyPullConsumer;
import org.omg.CosEventChannelAdmin.ProxyPushConsumer;
import org.omg.PortableServer.POA;

///////////////////////////////////////////////////////////////////////////
// class SupplierAdmin_impl
//

/**
 * Implementation of interface SupplierAdmin.  Local class only,
 * not exposed through IDL.
 */
final class SupplierAdmin_impl extends SupplierAdminPOA implements AdminBase {
    /**
     * Holds the admin's state, proxies, logger, ORB and POA.
     */
    private AdminBaseImpl adminImpl_;

    ///////////////////////////////////////////////////////////////////////
    // Constructor
    //

    /**
     * Creates a new SupplierAdmin instance.
     * @param orb the ORB to activate this with.
     * @param poa the POA to activate this under.
     * @param logger a local logger to use.
     * @param reaper a reaper to use.
     * @param parentPipe the parent pipe segment.
     */
    SupplierAdmin_impl(ORB orb,
                       POA poa,
                       final EventLogger logger,
                       Reaper reaper,
                       PipeSegment parentPipe) {
        // Passing this lets AdminBaseImpl call back the deactivate, disconnect and discard
        // operations.
        adminImpl_ = new AdminBaseImpl(orb, poa, logger, reaper, parentPipe, this);

	// Creation is traced only when the lifecycle trace level is at least 1.
	if(adminImpl_.getLogger().traceLifecycle() >= 1) {
            adminImpl_.getLogger().trace("event", "creating SupplierAdmin");
        }
    }

    ///////////////////////////////////////////////////////////////////////
    // Java Override Methods
    //

    protected void finalize() throws Throwable {
	// Only traces, at the same level as creation; no resources are released here.
	if(adminImpl_.getLogger().traceLifecycle() >= 1) {
            adminImpl_.getLogger().trace("event", "destroying SupplierAdmin");
        }
    }

    ///////////////////////////////////////////////////////////////////////
    // Operations defined in interface SupplierAdmin
    //

    public synchronized ProxyPushConsumer obtain_push_consumer() {
        // A destroyed admin raises OBJECT_NOT_EXIST and creates no proxy.
        if (adminImpl_.destroyed()) {
            throw new OBJECT_NOT_EXIST();
        }

        ProxyConstructorInfo info = new ProxyConstructorInfo();
        // Fills the ORB, POA, logger, pipe and id; the proxy's constructor sets base.
        adminImpl_.fillProxyConstructorInfo(info);
        ProxyPushConsumer_impl proxyCon = new ProxyPushConsumer_impl(info);
        // The proxy is registered with the admin before its reference is returned.
        adminImpl_.addProxy(proxyCon);
        return proxyCon._this(adminImpl_.getOrb());
    }

    public synchronized ProxyPullConsumer obtain_pull_consumer() {
        if (adminImpl_.destroyed()) {
            throw new OBJECT_NOT_EXIST();
        }

        ProxyConstructorInfo info = new ProxyConstructorInfo();
        adminImpl_.fillProxyConstructorInfo(info);
        // Follows the same path as the push consumer, only with a pull consumer proxy.
        ProxyPullConsumer_impl proxyCon = new ProxyPullConsumer_impl(info);
        adminImpl_.addProxy(proxyCon);
        return proxyCon._this(adminImpl_.getOrb());
    }

    ///////////////////////////////////////////////////////////////////////
    // Operations defined in AdminBase
    //
    
    public POA _default_POA() {
        return adminImpl_.getPoa();
    }

    public void deactivateObject() {
        // servant_to_id needs this servant to be active; any failure becomes a RuntimeException.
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
	adminImpl_.disconnect();
    }

    public synchronized void discardRequests() {
        adminImpl_.discardRequests();
    }
}
