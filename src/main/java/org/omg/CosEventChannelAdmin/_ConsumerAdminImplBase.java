/*
 * Server-side dispatch base for the consumer-admin interface: a subclass supplies
 * obtain_push_supplier and obtain_pull_supplier, and incoming requests reach _execute with a
 * method pointer. The instance _execute checks the pointer's interface number, then the static
 * _execute picks the operation by number, calls the target and marshals the returned proxy through
 * its helper's write. Neither operation reads arguments or raises a user exception, so both cases
 * return false.
 */
package org.omg.CosEventChannelAdmin;

public abstract class _ConsumerAdminImplBase 
extends com.inprise.vbroker.CORBA.portable.Skeleton
implements org.omg.CosEventChannelAdmin.ConsumerAdmin 
{

    protected org.omg.CosEventChannelAdmin.ConsumerAdmin _wrapper = null ;

    /**
     * The servant serves as its own object reference, so dispatch calls operations directly on
     * this instance.
     */
    public ConsumerAdmin _this() {
        return this ;
    }

    protected _ConsumerAdminImplBase(String name) {
        super(name) ;
    }

    public _ConsumerAdminImplBase() {
        super() ;
    }

    /**
     * Falls back to a fixed label when the base class throws a SystemException, so printing an
     * unbound instance does not fail.
     */
    public String toString() {
        try {
            return super.toString() ;
        } catch (org.omg.CORBA.SystemException e) {
            return "Unbound instance of org.omg.CosEventChannelAdmin.ConsumerAdmin" ;
        }
    }

    public String[] _ids() {
        return __ids ;
    }

    private static String[] __ids = {
        "IDL:omg.org/CosEventChannelAdmin/ConsumerAdmin:1.0" 
    } ;

    /**
     * Names are paired with the interface and operation numbers that _execute switches on; for
     * example obtain_pull_supplier is interface 0, operation 1, which reaches case 0x01 below.
     */
    public org.omg.CORBA.portable.MethodPointer[] _methods() {
        return new org.omg.CORBA.portable.MethodPointer[] {
            new org.omg.CORBA.portable.MethodPointer("obtain_push_supplier", 0, 0),
            new org.omg.CORBA.portable.MethodPointer("obtain_pull_supplier", 0, 1),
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

    public static boolean _execute(ConsumerAdmin _target, int opnum,
        org.omg.CORBA.portable.InputStream input,
        org.omg.CORBA.portable.OutputStream output)
    {
        switch (opnum) {

            case 0x00:
            {
                org.omg.CosEventChannelAdmin.ProxyPushSupplier __result =
                    _target.obtain_push_supplier() ;
                org.omg.CosEventChannelAdmin.ProxyPushSupplierHelper.write(output, __result) ;
                return false ;
            }
            case 0x01:
            {
                org.omg.CosEventChannelAdmin.ProxyPullSupplier __result =
                    _target.obtain_pull_supplier() ;
                org.omg.CosEventChannelAdmin.ProxyPullSupplierHelper.write(output, __result) ;
                return false ;
            }
            default:
                throw new org.omg.CORBA.MARSHAL() ;
        }
    }

    /**
     *	Method for server calls of obtain_push_supplier
     */
    public abstract org.omg.CosEventChannelAdmin.ProxyPushSupplier obtain_push_supplier();
    
    
    /**
     *	Method for server calls of obtain_pull_supplier
     */
    public abstract org.omg.CosEventChannelAdmin.ProxyPullSupplier obtain_pull_supplier();
    

}
