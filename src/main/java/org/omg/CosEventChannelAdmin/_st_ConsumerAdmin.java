/*
 * Client-side proxy for ConsumerAdmin: each operation sends a request named after it, with no
 * arguments, and reads the returned proxy supplier reference from the reply. When a call fails
 * with TRANSIENT, both methods build a new request and send it again, with no limit on attempts.
 * Any other exception reaches the caller.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.TRANSIENT;

/* Stub class for Interface org.omg.CosEventChannelAdmin.ConsumerAdmin */
public class _st_ConsumerAdmin extends com.inprise.vbroker.CORBA.portable.ObjectImpl
	implements ConsumerAdmin 
{
	protected ConsumerAdmin _wrapper;

	/* return a reference to 'this' as <interface_name> */
	public ConsumerAdmin _this()
	{
		return (ConsumerAdmin)this;
	}

    /**
     * Returns the shared static array, not a copy.
     */
    public String[] _ids()
    {
        return __ids;
    } // _ids()

    private static String[] __ids = {
        "IDL:omg.org/CosEventChannelAdmin/ConsumerAdmin:1.0" };

    /**
     * A null user-exception holder is passed to _invoke because this operation declares no user
     * exceptions.
     */
    public ProxyPushSupplier obtain_push_supplier()
    {
        for (;;) {
            org.omg.CORBA.portable.OutputStream _out = _request("obtain_push_supplier", true);

            try {
                org.omg.CORBA.portable.InputStream _ins = _invoke(_out, null);
                return org.omg.CosEventChannelAdmin.ProxyPushSupplierHelper.read(_ins);
            }

            catch (TRANSIENT _ex) {}
        }
    }
    public ProxyPullSupplier obtain_pull_supplier()
    {
        for (;;) {
            org.omg.CORBA.portable.OutputStream _out = _request("obtain_pull_supplier", true);

            try {
                org.omg.CORBA.portable.InputStream _ins = _invoke(_out, null);
                return org.omg.CosEventChannelAdmin.ProxyPullSupplierHelper.read(_ins);
            }

            catch (TRANSIENT _ex) {}
        }
    }

} // class _st_ConsumerAdmin
