// Stand-in for the 002/003 parts' ORB transport current (the "OCICurrent" initial reference),
// written for this project on top of JacORB: JacORB tells its transport listeners which
// connection each request uses, on the thread that serves the request.
package com.veltania.OCI;

import org.jacorb.orb.giop.TransportListener;

public class Current_impl extends org.omg.CORBA.LocalObject implements Current, TransportListener
{
    private final ThreadLocal<TransportListener.Event> event_ = new ThreadLocal<TransportListener.Event>();

    public Current_impl(org.jacorb.orb.ORB orb)
    {
        orb.getTransportManager().addTransportListener(this);
    }

    public void transportSelected(TransportListener.Event event)
    {
        event_.set(event);
    }

    public TransportInfo get_oci_transport_info()
    {
        TransportListener.Event event = event_.get();
        if (event == null || !(event.transport() instanceof org.jacorb.orb.iiop.IIOPConnection))
            return null;
        java.net.Socket socket = ((org.jacorb.orb.iiop.IIOPConnection)event.transport()).getSocket();
        return new Info(socket.getInetAddress().getHostAddress() + ":" + socket.getPort());
    }

    private static class Info extends org.omg.CORBA.LocalObject implements TransportInfo
    {
        private final String addr_;

        Info(String addr)
        {
            addr_ = addr;
        }

        public String describe()
        {
            return "iiop: " + addr_;
        }
    }
}
