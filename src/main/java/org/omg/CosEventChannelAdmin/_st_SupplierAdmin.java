/*
 * Client-side proxy for SupplierAdmin: each operation sends a request named after it, with no
 * arguments, and reads the returned proxy consumer reference from the reply. When a call fails
 * with TRANSIENT, both methods build a new request and send it again, with no limit on attempts.
 * Any other exception reaches the caller.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.TRANSIENT;

/* Stub class for Interface org.omg.CosEventChannelAdmin.SupplierAdmin */
public class _st_SupplierAdmin extends com.inprise.vbroker.CORBA.portable.ObjectImpl
	implements SupplierAdmin 
{
	protected SupplierAdmin _wrapper;

	/* return a reference to 'this' as <interface_name> */
	public SupplierAdmin _this()
	{
		return (SupplierAdmin)this;
	}

    /**
     * Returns the shared static array, not a copy.
     */
    public String[] _ids()
    {
        return __ids;
    } // _ids()

    private static String[] __ids = {
        "IDL:omg.org/CosEventChannelAdmin/SupplierAdmin:1.0" };

    /**
     * A null user-exception holder is passed to _invoke because this operation declares no user
     * exceptions.
     */
    public ProxyPushConsumer obtain_push_consumer()
    {
        for (;;) {
            org.omg.CORBA.portable.OutputStream _out = _request("obtain_push_consumer", true);

            try {
                org.omg.CORBA.portable.InputStream _ins = _invoke(_out, null);
                return org.omg.CosEventChannelAdmin.ProxyPushConsumerHelper.read(_ins);
            }

            catch (TRANSIENT _ex) {}
        }
    }
    public ProxyPullConsumer obtain_pull_consumer()
    {
        for (;;) {
            org.omg.CORBA.portable.OutputStream _out = _request("obtain_pull_consumer", true);

            try {
                org.omg.CORBA.portable.InputStream _ins = _invoke(_out, null);
                return org.omg.CosEventChannelAdmin.ProxyPullConsumerHelper.read(_ins);
            }

            catch (TRANSIENT _ex) {}
        }
    }

} // class _st_SupplierAdmin
