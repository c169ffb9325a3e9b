/*
 * Client-side proxy for ProxyPullConsumer: it extends the CosEventComm PullConsumer stub and adds
 * connect_pull_supplier. That call marshals the supplier reference and invokes with a
 * user-exception holder. If the reply carries AlreadyConnected's id, it reads and throws that
 * exception. TRANSIENT leads to resending with a new request, with no limit on attempts.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.TRANSIENT;

/* Stub class for Interface org.omg.CosEventChannelAdmin.ProxyPullConsumer */
public class _st_ProxyPullConsumer extends org.omg.CosEventComm._st_PullConsumer
	implements ProxyPullConsumer 
{

    public String[] _ids()
    {
        return __ids;
    } // _ids()

    /**
     * Derived interface id first, then the inherited PullConsumer id.
     */
    private static String[] __ids = {
        "IDL:omg.org/CosEventChannelAdmin/ProxyPullConsumer:1.0", 
	"IDL:omg.org/CosEventComm/PullConsumer:1.0" 
    };

    public void connect_pull_supplier(org.omg.CosEventComm.PullSupplier pull_supplier)
    throws org.omg.CosEventChannelAdmin.AlreadyConnected
    {
        for (;;) {
            org.omg.CORBA.portable.OutputStream _out = _request("connect_pull_supplier", true);

            // The supplier reference is written on every attempt because each loop iteration
            // starts a new request stream.
            org.omg.CosEventComm.PullSupplierHelper.write(_out, pull_supplier);

            org.omg.CORBA.StringHolder user_ex = new org.omg.CORBA.StringHolder();

            try {
                org.omg.CORBA.portable.InputStream _ins = _invoke(_out, user_ex);

                if (user_ex.value != null) {
                    if (user_ex.value.equals(org.omg.CosEventChannelAdmin.AlreadyConnectedHelper.id())) {
                        throw org.omg.CosEventChannelAdmin.AlreadyConnectedHelper.read(_ins);
                    }
                    else {
                        // A user exception id other than AlreadyConnected is reported as MARSHAL,
                        // with the id in the message.
                        throw new org.omg.CORBA.MARSHAL("Unexpected User Exception: " + user_ex.value);
                    }
                }

                return;
            }

            catch (TRANSIENT _ex) {}
        }
    }

} // class _st_ProxyPullConsumer
