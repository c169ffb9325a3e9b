// Stand-in for the 002/003 parts' ORB POA manager helper, written for this project on
// top of JacORB: narrow wraps a JacORB POA manager, whose acceptor is the IIOP host and
// port of the ORB's listener.
package com.veltania.OBPortableServer;

import com.veltania.OCI.Acceptor;

import org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import org.omg.PortableServer.POAManagerPackage.State;

public final class POAManagerHelper
{
    public static POAManager narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null || obj instanceof POAManager)
            return (POAManager)obj;
        if (obj instanceof org.jacorb.poa.POAManager)
            return new JacORBPOAManager((org.jacorb.poa.POAManager)obj);
        throw new org.omg.CORBA.BAD_PARAM();
    }

    private static final class JacORBPOAManager extends org.omg.CORBA.LocalObject
        implements POAManager
    {
        private final org.jacorb.poa.POAManager manager_;

        JacORBPOAManager(org.jacorb.poa.POAManager manager)
        {
            manager_ = manager;
        }

        public Acceptor[] get_acceptors() throws AdapterInactive
        {
            if (manager_.get_state() == State.INACTIVE)
                throw new AdapterInactive();
            org.jacorb.orb.BasicAdapter adapter;
            try
            {
                // JacORB keeps the ORB of a POA manager in a private field only.
                java.lang.reflect.Field f = org.jacorb.poa.POAManager.class.getDeclaredField("orb");
                f.setAccessible(true);
                adapter = ((org.jacorb.orb.ORB)f.get(manager_)).getBasicAdapter();
            }
            catch (ReflectiveOperationException ex)
            {
                throw new org.omg.CORBA.INTERNAL(ex.toString());
            }
            String[] hosts = { adapter.getAddress() };
            return new Acceptor[] { new JacORBAcceptor(new IIOPInfo(hosts, (short)adapter.getPort())) };
        }

        public void activate() throws AdapterInactive
        {
            manager_.activate();
        }

        public void hold_requests(boolean wait) throws AdapterInactive
        {
            manager_.hold_requests(wait);
        }

        public void discard_requests(boolean wait) throws AdapterInactive
        {
            manager_.discard_requests(wait);
        }

        public void deactivate(boolean etherealize, boolean wait) throws AdapterInactive
        {
            manager_.deactivate(etherealize, wait);
        }

        public State get_state()
        {
            return manager_.get_state();
        }
    }

    private static final class JacORBAcceptor extends org.omg.CORBA.LocalObject
        implements Acceptor
    {
        private final com.veltania.OCI.AcceptorInfo info_;

        JacORBAcceptor(com.veltania.OCI.AcceptorInfo info)
        {
            info_ = info;
        }

        public com.veltania.OCI.AcceptorInfo get_info()
        {
            return info_;
        }
    }

    private static final class IIOPInfo extends org.omg.CORBA.LocalObject
        implements com.veltania.OCI.IIOP.AcceptorInfo
    {
        private final String[] hosts_;
        private final short port_;

        IIOPInfo(String[] hosts, short port)
        {
            hosts_ = hosts;
            port_ = port;
        }

        public String[] hosts()
        {
            return hosts_;
        }

        public short port()
        {
            return port_;
        }
    }
}
