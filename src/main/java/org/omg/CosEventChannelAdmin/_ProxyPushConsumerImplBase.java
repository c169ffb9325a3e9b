/*
 * Server-side dispatch base for a proxy push consumer: a subclass implements connect_push_supplier
 * along with the inherited push and disconnect_push_consumer. The instance _execute sends
 * interface number 0 to the static _execute in this class and interface number 1 to the
 * push-consumer skeleton of the CosEventComm package. connect_push_supplier reads the supplier
 * reference from the input, calls the target and, if AlreadyConnected is raised, writes it to the
 * output and returns true rather than false.
 */
package org.omg.CosEventChannelAdmin;

public abstract class _ProxyPushConsumerImplBase 
extends com.inprise.vbroker.CORBA.portable.Skeleton
implements org.omg.CosEventChannelAdmin.ProxyPushConsumer 
{

    protected org.omg.CosEventChannelAdmin.ProxyPushConsumer _wrapper = null ;

    public ProxyPushConsumer _this() {
        return this ;
    }

    protected _ProxyPushConsumerImplBase(String name) {
        super(name) ;
    }

    public _ProxyPushConsumerImplBase() {
        super() ;
    }

    public String toString() {
        try {
            return super.toString() ;
        } catch (org.omg.CORBA.SystemException e) {
            return "Unbound instance of org.omg.CosEventChannelAdmin.ProxyPushConsumer" ;
        }
    }

    public String[] _ids() {
        return __ids ;
    }

    /**
     * Own repository ID first, then the inherited push-consumer ID.
     */
    private static String[] __ids = {
        "IDL:omg.org/CosEventChannelAdmin/ProxyPushConsumer:1.0" ,
        "IDL:omg.org/CosEventComm/PushConsumer:1.0" 
    } ;

    /**
     * push and disconnect_push_consumer are interface 1, operations 0 and 1, handled by the
     * inherited skeleton; connect_push_supplier is interface 0, operation 0.
     */
    public org.omg.CORBA.portable.MethodPointer[] _methods() {
        return new org.omg.CORBA.portable.MethodPointer[] {
            new org.omg.CORBA.portable.MethodPointer("connect_push_supplier", 0, 0),
            new org.omg.CORBA.portable.MethodPointer("push", 1, 0),
            new org.omg.CORBA.portable.MethodPointer("disconnect_push_consumer", 1, 1),
        } ;
    }

    public boolean _execute(org.omg.CORBA.portable.MethodPointer mptr,
        org.omg.CORBA.portable.InputStream _input,
        org.omg.CORBA.portable.OutputStream _output) 
    {
        // Interface numbers other than 0 and 1 raise MARSHAL, as do unknown operation numbers in
        // the static method.
        switch (mptr.interface_id) {
            case 0:
                return _execute(_this(), mptr.method_id, _input, _output) ;
            case 1:
                return org.omg.CosEventComm._PushConsumerImplBase._execute(_this(), mptr.method_id, _input, _output) ;
            default:
                throw new org.omg.CORBA.MARSHAL() ;
        }
    }

    public static boolean _execute(ProxyPushConsumer _target, int opnum,
        org.omg.CORBA.portable.InputStream input,
        org.omg.CORBA.portable.OutputStream output)
    {
        switch (opnum) {

            case 0x00:
            {
                // The reference is unmarshalled outside the try, so the catch below covers only
                // AlreadyConnected raised by the target.
                org.omg.CosEventComm.PushSupplier push_supplier = org.omg.CosEventComm.PushSupplierHelper.read( input ) ;
                try {
                    _target.connect_push_supplier(push_supplier) ;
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
     *	Method for server calls of connect_push_supplier
     */
    public abstract void connect_push_supplier(org.omg.CosEventComm.PushSupplier push_supplier) throws org.omg.CosEventChannelAdmin.AlreadyConnected;
    
    
    /**
     *	Method for server calls of push
     */
    public abstract void push(org.omg.CORBA.Any data) throws org.omg.CosEventComm.Disconnected;
    
    
    /**
     *	Method for server calls of disconnect_push_consumer
     */
    public abstract void disconnect_push_consumer();
    

}
