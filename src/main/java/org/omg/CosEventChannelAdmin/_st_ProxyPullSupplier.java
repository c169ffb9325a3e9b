/*
 * Client-side proxy for ProxyPullSupplier: it extends the CosEventComm PullSupplier stub and adds
 * connect_pull_consumer. That call marshals the consumer reference and invokes with a
 * user-exception holder. If the reply carries AlreadyConnected's id, it reads and throws that
 * exception. TRANSIENT leads to resending with a new request, with no limit on attempts.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.TRANSIENT;

/* Stub class for Interface org.omg.CosEventChannelAdmin.ProxyPullSupplier */
public class _st_ProxyPullSupplier extends org.omg.CosEventComm._st_PullSupplier
	implements ProxyPullSupplier 
{

    public String[] _ids()
    {
        return __ids;
    } // _ids()

    /**
     * Derived interface id first, then the inherited PullSupplier id.
     */
    private static String[] __ids = {
        "IDL:omg.org/CosEventChannelAdmin/ProxyPullSupplier:1.0", 
	"IDL:omg.org/CosEventComm/PullSupplier:1.0" 
    };

    public void connect_pull_consumer(org.omg.CosEventComm.PullConsumer pull_consumer)
    throws org.omg.CosEventChannelAdmin.AlreadyConnected
    {
        for (;;) {
            org.omg.CORBA.portable.OutputStream _out = _request("connect_pull_consumer", true);

            // The consumer reference is written on every attempt because each loop iteration
            // starts a new request stream.
            org.omg.CosEventComm.PullConsumerHelper.write(_out, pull_consumer);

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

} // class _st_ProxyPullSupplier
