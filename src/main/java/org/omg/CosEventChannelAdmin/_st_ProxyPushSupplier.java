/*
 * Client-side proxy for ProxyPushSupplier: it extends the CosEventComm PushSupplier stub and adds
 * connect_push_consumer. That call marshals the consumer reference and invokes with a
 * user-exception holder. A non-null holder value names the user exception to read from the reply.
 * A TRANSIENT failure leads to resending with a new request, with no limit on attempts.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.TRANSIENT;

/* Stub class for Interface org.omg.CosEventChannelAdmin.ProxyPushSupplier */
public class _st_ProxyPushSupplier extends org.omg.CosEventComm._st_PushSupplier
	implements ProxyPushSupplier 
{

    public String[] _ids()
    {
        return __ids;
    } // _ids()

    /**
     * Derived interface id first, then the inherited PushSupplier id.
     */
    private static String[] __ids = {
        "IDL:omg.org/CosEventChannelAdmin/ProxyPushSupplier:1.0", 
	"IDL:omg.org/CosEventComm/PushSupplier:1.0" 
    };

    public void connect_push_consumer(org.omg.CosEventComm.PushConsumer push_consumer)
    throws org.omg.CosEventChannelAdmin.AlreadyConnected, org.omg.CosEventChannelAdmin.TypeError
    {
        for (;;) {
            org.omg.CORBA.portable.OutputStream _out = _request("connect_push_consumer", true);

            // The consumer reference is marshalled anew on every attempt because each loop
            // iteration starts a new request stream.
            org.omg.CosEventComm.PushConsumerHelper.write(_out, push_consumer);

            org.omg.CORBA.StringHolder user_ex = new org.omg.CORBA.StringHolder();

            try {
                org.omg.CORBA.portable.InputStream _ins = _invoke(_out, user_ex);

                if (user_ex.value != null) {
                    // AlreadyConnected and TypeError are the declared user exceptions. Anything else is
                    // reported as MARSHAL.
                    if (user_ex.value.equals(org.omg.CosEventChannelAdmin.AlreadyConnectedHelper.id())) {
                        throw org.omg.CosEventChannelAdmin.AlreadyConnectedHelper.read(_ins);
                    }
                    else if (user_ex.value.equals(org.omg.CosEventChannelAdmin.TypeErrorHelper.id())) {
                        // Example: a reply whose exception id equals TypeErrorHelper.id() makes
                        // this method read TypeError's body from the reply and throw it.
                        throw org.omg.CosEventChannelAdmin.TypeErrorHelper.read(_ins);
                    }
                    else {
                        throw new org.omg.CORBA.MARSHAL("Unexpected User Exception: " + user_ex.value);
                    }
                }

                return;
            }

            catch (TRANSIENT _ex) {}
        }
    }

} // class _st_ProxyPushSupplier
