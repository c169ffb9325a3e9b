/*
 * Client-side proxy for EventChannel: each operation sends a request by operation name and reads
 * the reply. for_consumers and for_suppliers unmarshal an admin reference, while destroy reads
 * nothing. On TRANSIENT, every method loops and resends with a fresh request stream, with no limit
 * on attempts.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.TRANSIENT;

/* Stub class for Interface org.omg.CosEventChannelAdmin.EventChannel */
public class _st_EventChannel extends com.inprise.vbroker.CORBA.portable.ObjectImpl
	implements EventChannel 
{
	protected EventChannel _wrapper;

	/* return a reference to 'this' as <interface_name> */
	public EventChannel _this()
	{
		return (EventChannel)this;
	}

    public String[] _ids()
    {
        return __ids;
    } // _ids()

    private static String[] __ids = {
        "IDL:omg.org/CosEventChannelAdmin/EventChannel:1.0" };

    /**
     * The request is created inside the loop so each retry gets a new output stream.
     */
    public ConsumerAdmin for_consumers()
    {
        for (;;) {
            org.omg.CORBA.portable.OutputStream _out = _request("for_consumers", true);

            try {
                org.omg.CORBA.portable.InputStream _ins = _invoke(_out, null);
                return org.omg.CosEventChannelAdmin.ConsumerAdminHelper.read(_ins);
            }

            catch (TRANSIENT _ex) {}
        }
    }
    public SupplierAdmin for_suppliers()
    {
        for (;;) {
            org.omg.CORBA.portable.OutputStream _out = _request("for_suppliers", true);

            try {
                org.omg.CORBA.portable.InputStream _ins = _invoke(_out, null);
                return org.omg.CosEventChannelAdmin.SupplierAdminHelper.read(_ins);
            }

            catch (TRANSIENT _ex) {}
        }
    }
    /**
     * destroy is void, so returning from _invoke without an exception counts as success and the
     * reply stream is not read.
     */
    public void destroy()
    {
        for (;;) {
            org.omg.CORBA.portable.OutputStream _out = _request("destroy", true);

            try {
                _invoke(_out, null);
                return;
            }

            catch (TRANSIENT _ex) {}
        }
    }

} // class _st_EventChannel
