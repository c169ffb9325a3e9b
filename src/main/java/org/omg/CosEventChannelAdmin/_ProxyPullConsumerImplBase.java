/*
 * Server-side dispatch base for a proxy pull consumer, which handles its own connect_pull_supplier
 * and the inherited disconnect_pull_consumer. The instance _execute routes interface number 0 to
 * the static _execute in this class and interface number 1 to the pull-consumer skeleton in the
 * CosEventComm package, so inherited operations are dispatched there. For connect_pull_supplier
 * the supplier reference is read from the input, and either of the two declared user exceptions is
 * written to the output with a true result.
 */
package org.omg.CosEventChannelAdmin;

public abstract class _ProxyPullConsumerImplBase 
extends com.inprise.vbroker.CORBA.portable.Skeleton
implements org.omg.CosEventChannelAdmin.ProxyPullConsumer 
{

    protected org.omg.CosEventChannelAdmin.ProxyPullConsumer _wrapper = null ;

    public ProxyPullConsumer _this() {
        return this ;
    }

    protected _ProxyPullConsumerImplBase(String name) {
        super(name) ;
    }

    public _ProxyPullConsumerImplBase() {
        super() ;
    }

    public String toString() {
        try {
            return super.toString() ;
        } catch (org.omg.CORBA.SystemException e) {
            return "Unbound instance of org.omg.CosEventChannelAdmin.ProxyPullConsumer" ;
        }
    }

    public String[] _ids() {
        return __ids ;
    }

    /**
     * Lists the proxy's own repository ID followed by the pull-consumer ID it inherits.
     */
    private static String[] __ids = {
        "IDL:omg.org/CosEventChannelAdmin/ProxyPullConsumer:1.0" ,
        "IDL:omg.org/CosEventComm/PullConsumer:1.0" 
    } ;

    /**
     * connect_pull_supplier is interface 0, operation 0; disconnect_pull_consumer is interface 1,
     * operation 0, so its opnum is interpreted by the inherited interface's skeleton, not by the
     * switch below.
     */
    public org.omg.CORBA.portable.MethodPointer[] _methods() {
        return new org.omg.CORBA.portable.MethodPointer[] {
            new org.omg.CORBA.portable.MethodPointer("connect_pull_supplier", 0, 0),
            new org.omg.CORBA.portable.MethodPointer("disconnect_pull_consumer", 1, 0),
        } ;
    }

    public boolean _execute(org.omg.CORBA.portable.MethodPointer mptr,
        org.omg.CORBA.portable.InputStream _input,
        org.omg.CORBA.portable.OutputStream _output) 
    {
        switch (mptr.interface_id) {
            case 0:
                return _execute(_this(), mptr.method_id, _input, _output) ;
            case 1:
                return org.omg.CosEventComm._PullConsumerImplBase._execute(_this(), mptr.method_id, _input, _output) ;
            default:
                throw new org.omg.CORBA.MARSHAL() ;
        }
    }

    public static boolean _execute(ProxyPullConsumer _target, int opnum,
        org.omg.CORBA.portable.InputStream input,
        org.omg.CORBA.portable.OutputStream output)
    {
        switch (opnum) {

            case 0x00:
            {
                // The argument is read before the try block, so the two catches below cover only
                // exceptions raised by the target call.
                org.omg.CosEventComm.PullSupplier pull_supplier = org.omg.CosEventComm.PullSupplierHelper.read( input ) ;
                try {
                    _target.connect_pull_supplier(pull_supplier) ;
                    return false ;
                } catch (org.omg.CosEventChannelAdmin.AlreadyConnected e) {
                    org.omg.CosEventChannelAdmin.AlreadyConnectedHelper.write(output, e) ;
                    return true ;
                } catch (org.omg.CosEventChannelAdmin.TypeError e) {
                    org.omg.CosEventChannelAdmin.TypeErrorHelper.write(output, e) ;
                    return true ;
                }
            }
            default:
                throw new org.omg.CORBA.MARSHAL() ;
        }
    }

    /**
     *	Method for server calls of connect_pull_supplier
     */
    public abstract void connect_pull_supplier(org.omg.CosEventComm.PullSupplier pull_supplier) throws org.omg.CosEventChannelAdmin.AlreadyConnected, org.omg.CosEventChannelAdmin.TypeError;
    
    
    /**
     *	Method for server calls of disconnect_pull_consumer
     */
    public abstract void disconnect_pull_consumer();
    

}
