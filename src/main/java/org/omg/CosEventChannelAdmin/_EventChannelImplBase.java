/*
 * Server-side dispatch base for an event channel: a subclass implements for_consumers,
 * for_suppliers and destroy, and requests reach them through the two _execute methods. The
 * instance method checks that the method pointer's interface number is 0, and the static method
 * selects the operation by number, calls it on the target and writes any returned admin object
 * with its helper. No operation takes arguments or declares a user exception, so every case
 * returns false.
 */
package org.omg.CosEventChannelAdmin;

public abstract class _EventChannelImplBase 
extends com.inprise.vbroker.CORBA.portable.Skeleton
implements org.omg.CosEventChannelAdmin.EventChannel 
{

    protected org.omg.CosEventChannelAdmin.EventChannel _wrapper = null ;

    public EventChannel _this() {
        return this ;
    }

    protected _EventChannelImplBase(String name) {
        super(name) ;
    }

    public _EventChannelImplBase() {
        super() ;
    }

    /**
     * Returns a fixed label when the base class throws a SystemException, as for an unbound
     * instance.
     */
    public String toString() {
        try {
            return super.toString() ;
        } catch (org.omg.CORBA.SystemException e) {
            return "Unbound instance of org.omg.CosEventChannelAdmin.EventChannel" ;
        }
    }

    public String[] _ids() {
        return __ids ;
    }

    private static String[] __ids = {
        "IDL:omg.org/CosEventChannelAdmin/EventChannel:1.0" 
    } ;

    /**
     * The numbers pair each name with the interface and operation cases in _execute; destroy, for
     * example, is interface 0, operation 2.
     */
    public org.omg.CORBA.portable.MethodPointer[] _methods() {
        return new org.omg.CORBA.portable.MethodPointer[] {
            new org.omg.CORBA.portable.MethodPointer("for_consumers", 0, 0),
            new org.omg.CORBA.portable.MethodPointer("for_suppliers", 0, 1),
            new org.omg.CORBA.portable.MethodPointer("destroy", 0, 2),
        } ;
    }

    public boolean _execute(org.omg.CORBA.portable.MethodPointer mptr,
        org.omg.CORBA.portable.InputStream _input,
        org.omg.CORBA.portable.OutputStream _output) 
    {
        switch (mptr.interface_id) {
            case 0:
                return _execute(_this(), mptr.method_id, _input, _output) ;
            default:
                throw new org.omg.CORBA.MARSHAL() ;
        }
    }

    public static boolean _execute(EventChannel _target, int opnum,
        org.omg.CORBA.portable.InputStream input,
        org.omg.CORBA.portable.OutputStream output)
    {
        switch (opnum) {

            case 0x00:
            {
                org.omg.CosEventChannelAdmin.ConsumerAdmin __result =
                    _target.for_consumers() ;
                org.omg.CosEventChannelAdmin.ConsumerAdminHelper.write(output, __result) ;
                return false ;
            }

            case 0x01:
            {
                org.omg.CosEventChannelAdmin.SupplierAdmin __result =
                    _target.for_suppliers() ;
                org.omg.CosEventChannelAdmin.SupplierAdminHelper.write(output, __result) ;
                return false ;
            }

            // destroy has no result, so nothing is written to the output before returning false.
            case 0x02:
            {
                _target.destroy() ;
                return false ;
            }
            default:
                // Operation numbers beyond 2 have no case and are reported as MARSHAL.
                throw new org.omg.CORBA.MARSHAL() ;
        }
    }

    /**
     *	Method for server calls of for_consumers
     */
    public abstract org.omg.CosEventChannelAdmin.ConsumerAdmin for_consumers();
    
    
    /**
     *	Method for server calls of for_suppliers
     */
    public abstract org.omg.CosEventChannelAdmin.SupplierAdmin for_suppliers();
    
    
    /**
     *	Method for server calls of destroy
     */
    public abstract void destroy();
    

}
