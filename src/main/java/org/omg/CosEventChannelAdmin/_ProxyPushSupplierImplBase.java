/*
 * Server-side dispatch base for the ProxyPushSupplier interface: a concrete subclass supplies
 * connect_push_consumer and disconnect_push_supplier, and incoming calls reach them through
 * _execute. The broker gets its method table from _methods. Each entry pairs an operation name
 * with an interface number and a method number. The instance _execute picks a dispatcher by
 * interface number, and that dispatcher picks the operation by method number. Interface 0 is
 * handled by this class, and interface 1 by the inherited PushSupplier skeleton.
 */
package org.omg.CosEventChannelAdmin;

import com.inprise.vbroker.CORBA.portable.Skeleton;

public abstract class _ProxyPushSupplierImplBase extends Skeleton
	implements ProxyPushSupplier 
{
	protected ProxyPushSupplier _wrapper;

	/* constructors */
	public _ProxyPushSupplierImplBase ()
	{
	    super();
	}

	protected _ProxyPushSupplierImplBase(String name)
	{
	    super(name);
	}

	/* return a reference to 'this' as <interface_name> */
	public ProxyPushSupplier _this()
	{
		return (ProxyPushSupplier)this;
	}

	/**
	 * A CORBA system exception from the base toString is caught and replaced with fixed text
	 * naming the interface, so printing the object does not propagate it.
	 */
	public String toString() 
	{
		try { return super.toString(); }
		catch (org.omg.CORBA.SystemException e)
		{
			return "Unbound instance of " +
			"org.omg.CosEventChannelAdmin.ProxyPushSupplier";
		}
		
	}
	
    /**
     * Returns the shared static array itself, so a caller that changes it changes the ids seen by
     * every instance.
     */
    public String[] _ids()
    {
        return __ids;
    } // _ids()

    /**
     * Order matches the interface numbers in _methods: index 0 is ProxyPushSupplier and index 1 is
     * the inherited PushSupplier.
     */
    private static String[] __ids = {
        "IDL:omg.org/CosEventChannelAdmin/ProxyPushSupplier:1.0", 
	"IDL:omg.org/CosEventComm/PushSupplier:1.0" 
    };

    public org.omg.CORBA.portable.MethodPointer[] _methods()
    {
        return new org.omg.CORBA.portable.MethodPointer[] {
            new org.omg.CORBA.portable.MethodPointer("connect_push_consumer", 0, 0),
            new org.omg.CORBA.portable.MethodPointer("disconnect_push_supplier", 1, 0)
            };
    } //_methods()

    public boolean _execute(org.omg.CORBA.portable.MethodPointer mp,
        org.omg.CORBA.portable.InputStream in,
        org.omg.CORBA.portable.OutputStream out)
    {
        // Example: disconnect_push_supplier is listed as interface 1, method 0, so it goes to the
        // PushSupplier skeleton with sel 0; an interface number other than 0 or 1 raises MARSHAL.
        switch (mp.interface_id) {
            case 0: return _execute(_this(), mp.method_id, in, out);

            case 1: return org.omg.CosEventComm._PushSupplierImplBase._execute(_this(), mp.method_id, in, out);

            default: throw new org.omg.CORBA.MARSHAL();
        } //switch
    } //_execute()

public static boolean  _execute(org.omg.CosEventChannelAdmin.ProxyPushSupplier t, int sel,
    org.omg.CORBA.portable.InputStream in,
    org.omg.CORBA.portable.OutputStream out)
{
    // Only method index 0 is handled here. The result is true only when AlreadyConnected or TypeError was
    // written to out in place of a normal reply.
    switch(sel) {
        case 0:
                try {
                    // The consumer reference is unmarshalled from in before the servant runs; the
                    // operation is void, so a normal return writes nothing to out.
                    t.connect_push_consumer(org.omg.CosEventComm.PushConsumerHelper.read(in));
                }
                catch (org.omg.CosEventChannelAdmin.AlreadyConnected e) {
                    org.omg.CosEventChannelAdmin.AlreadyConnectedHelper.write(out,e);
                    return true; // user exception thrown
                }
                catch (org.omg.CosEventChannelAdmin.TypeError e) {
                    org.omg.CosEventChannelAdmin.TypeErrorHelper.write(out,e);
                    return true; // user exception thrown
                }
                return false;

        default:
            throw new org.omg.CORBA.MARSHAL();
    }
} //_execute()

    public abstract
    void  connect_push_consumer(org.omg.CosEventComm.PushConsumer  push_consumer)

        throws org.omg.CosEventChannelAdmin.AlreadyConnected, org.omg.CosEventChannelAdmin.TypeError; //end of method
    public abstract
    void  disconnect_push_supplier()
; //end of method


} // class _ProxyPushSupplierImplBase
