/*
 * Server-side dispatch base for the event-channel factory: a subclass implements create,
 * create_by_name, lookup_by_name and destroy, and each incoming request is routed from a method
 * pointer to one of them. The instance _execute accepts only interface number 0 and hands the
 * operation number to the static _execute. That method reads any string argument from the input
 * stream, calls the target and writes either the returned channel or a user exception to the
 * output stream. The returned boolean is true only when a user exception was written.
 */
package org.omg.CosEventChannelAdmin;

public abstract class _EventChannelFactoryImplBase 
extends com.inprise.vbroker.CORBA.portable.Skeleton
implements org.omg.CosEventChannelAdmin.EventChannelFactory 
{

    protected org.omg.CosEventChannelAdmin.EventChannelFactory _wrapper = null ;

    public EventChannelFactory _this() {
        return this ;
    }

    protected _EventChannelFactoryImplBase(String name) {
        super(name) ;
    }

    public _EventChannelFactoryImplBase() {
        super() ;
    }

    /**
     * Returns a fixed label instead of propagating a SystemException thrown by the base class, as
     * for an unbound instance.
     */
    public String toString() {
        try {
            return super.toString() ;
        } catch (org.omg.CORBA.SystemException e) {
            return "Unbound instance of org.omg.CosEventChannelAdmin.EventChannelFactory" ;
        }
    }

    public String[] _ids() {
        return __ids ;
    }

    private static String[] __ids = {
        "IDL:omg.org/CosEventChannelAdmin/EventChannelFactory:1.0" 
    } ;

    /**
     * Each entry's numbers match the switch cases in _execute: all four operations sit on
     * interface 0, with operation numbers 0 to 3 in table order.
     */
    public org.omg.CORBA.portable.MethodPointer[] _methods() {
        return new org.omg.CORBA.portable.MethodPointer[] {
            new org.omg.CORBA.portable.MethodPointer("create", 0, 0),
            new org.omg.CORBA.portable.MethodPointer("create_by_name", 0, 1),
            new org.omg.CORBA.portable.MethodPointer("lookup_by_name", 0, 2),
            new org.omg.CORBA.portable.MethodPointer("destroy", 0, 3),
        } ;
    }

    public boolean _execute(org.omg.CORBA.portable.MethodPointer mptr,
        org.omg.CORBA.portable.InputStream _input,
        org.omg.CORBA.portable.OutputStream _output) 
    {
        // Any interface number other than 0 has no operations here, so it is reported as a MARSHAL
        // error.
        switch (mptr.interface_id) {
            case 0:
                return _execute(_this(), mptr.method_id, _input, _output) ;
            default:
                throw new org.omg.CORBA.MARSHAL() ;
        }
    }

    public static boolean _execute(EventChannelFactory _target, int opnum,
        org.omg.CORBA.portable.InputStream input,
        org.omg.CORBA.portable.OutputStream output)
    {
        switch (opnum) {

            case 0x00:
            {
                org.omg.CosEventChannelAdmin.EventChannel __result =
                    _target.create() ;
                org.omg.CosEventChannelAdmin.EventChannelHelper.write(output, __result) ;
                return false ;
            }

            case 0x01:
            {
                // The channel name is the only argument in the request body and must be read from
                // the input before the target is called.
                String channel_name = input.read_string() ;
                try {
                    org.omg.CosEventChannelAdmin.EventChannel __result =
                        _target.create_by_name(channel_name) ;
                    org.omg.CosEventChannelAdmin.EventChannelHelper.write(output, __result) ;
                    return false ;
                } catch (org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.AlreadyExists e) {
                    org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.AlreadyExistsHelper.write(output, e) ;
                    return true ;
                }
            }

            case 0x02:
            {
                String channel_name = input.read_string() ;
                org.omg.CosEventChannelAdmin.EventChannel __result =
                    _target.lookup_by_name(channel_name) ;
                org.omg.CosEventChannelAdmin.EventChannelHelper.write(output, __result) ;
                return false ;
            }

            // destroy returns nothing, so a normal completion writes no output; ChannelsExist is
            // instead written to the output and flagged with true.
            case 0x03:
            {
                try {
                    _target.destroy() ;
                    return false ;
                } catch (org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.ChannelsExist e) {
                    org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.ChannelsExistHelper.write(output, e) ;
                    return true ;
                }
            }
            default:
                throw new org.omg.CORBA.MARSHAL() ;
        }
    }

    /**
     *	Method for server calls of create
     */
    public abstract org.omg.CosEventChannelAdmin.EventChannel create();
    
    
    /**
     *	Method for server calls of create_by_name
     */
    public abstract org.omg.CosEventChannelAdmin.EventChannel create_by_name(String channel_name) throws org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.AlreadyExists;
    
    
    /**
     *	Method for server calls of lookup_by_name
     */
    public abstract org.omg.CosEventChannelAdmin.EventChannel lookup_by_name(String channel_name);
    
    
    /**
     *	Method for server calls of destroy
     */
    public abstract void destroy() throws org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.ChannelsExist;
    

}
