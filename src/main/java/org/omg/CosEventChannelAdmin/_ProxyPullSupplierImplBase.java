/*
 * Server-side dispatch base for a proxy pull supplier: a subclass implements connect_pull_consumer
 * plus the inherited pull, try_pull and disconnect_pull_supplier. Requests reach the instance
 * _execute, which sends interface number 0 to the static _execute here and interface number 1 to
 * the pull-supplier skeleton of the CosEventComm package. Only connect_pull_consumer is
 * unmarshalled in this class; it reads the consumer reference, calls the target and writes
 * AlreadyConnected with a true result if the target raises it.
 */
package org.omg.CosEventChannelAdmin;

public abstract class _ProxyPullSupplierImplBase 
extends com.inprise.vbroker.CORBA.portable.Skeleton
implements org.omg.CosEventChannelAdmin.ProxyPullSupplier 
{

    protected org.omg.CosEventChannelAdmin.ProxyPullSupplier _wrapper = null ;

    public ProxyPullSupplier _this() {
        return this ;
    }

    protected _ProxyPullSupplierImplBase(String name) {
        super(name) ;
    }

    public _ProxyPullSupplierImplBase() {
        super() ;
    }

    public String toString() {
        try {
            return super.toString() ;
        } catch (org.omg.CORBA.SystemException e) {
            return "Unbound instance of org.omg.CosEventChannelAdmin.ProxyPullSupplier" ;
        }
    }

    public String[] _ids() {
        return __ids ;
    }

    /**
     * The second ID is the inherited pull-supplier interface, matching the interface 1 branch of
     * _execute.
     */
    private static String[] __ids = {
        "IDL:omg.org/CosEventChannelAdmin/ProxyPullSupplier:1.0" ,
        "IDL:omg.org/CosEventComm/PullSupplier:1.0" 
    } ;

    /**
     * The three inherited operations share interface 1 with operation numbers 0 to 2; for example
     * try_pull arrives as interface 1, operation 1 and is passed on with opnum 1.
     */
    public org.omg.CORBA.portable.MethodPointer[] _methods() {
        return new org.omg.CORBA.portable.MethodPointer[] {
            new org.omg.CORBA.portable.MethodPointer("connect_pull_consumer", 0, 0),
            new org.omg.CORBA.portable.MethodPointer("pull", 1, 0),
            new org.omg.CORBA.portable.MethodPointer("try_pull", 1, 1),
            new org.omg.CORBA.portable.MethodPointer("disconnect_pull_supplier", 1, 2),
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
                // Operation numbers of interface 1 are relative to the inherited interface, so
                // they are not fed to the switch in this class.
                return org.omg.CosEventComm._PullSupplierImplBase._execute(_this(), mptr.method_id, _input, _output) ;
            default:
                throw new org.omg.CORBA.MARSHAL() ;
        }
    }

    public static boolean _execute(ProxyPullSupplier _target, int opnum,
        org.omg.CORBA.portable.InputStream input,
        org.omg.CORBA.portable.OutputStream output)
    {
        switch (opnum) {

            case 0x00:
            {
                org.omg.CosEventComm.PullConsumer pull_consumer = org.omg.CosEventComm.PullConsumerHelper.read( input ) ;
                try {
                    _target.connect_pull_consumer(pull_consumer) ;
                    return false ;
                } catch (org.omg.CosEventChannelAdmin.AlreadyConnected e) {
                    org.omg.CosEventChannelAdmin.AlreadyConnectedHelper.write(output, e) ;
                    return true ;
                }
            }
            default:
                throw new org.omg.CORBA.MARSHAL() ;
        }
    }

    /**
     *	Method for server calls of connect_pull_consumer
     */
    public abstract void connect_pull_consumer(org.omg.CosEventComm.PullConsumer pull_consumer) throws org.omg.CosEventChannelAdmin.AlreadyConnected;
    
    
    /**
     *	Method for server calls of pull
     */
    public abstract org.omg.CORBA.Any pull() throws org.omg.CosEventComm.Disconnected;
    
    
    /**
     *	Method for server calls of try_pull
     */
    public abstract org.omg.CORBA.Any try_pull(org.omg.CORBA.BooleanHolder has_event) throws org.omg.CosEventComm.Disconnected;
    
    
    /**
     *	Method for server calls of disconnect_pull_supplier
     */
    public abstract void disconnect_pull_supplier();
    

}
