/*
 * Server-side dispatch base for SupplierAdmin: a subclass provides obtain_push_consumer and
 * obtain_pull_consumer, and the broker routes each incoming call through _execute using the table
 * from _methods. Only interface number 0 exists. Its method number selects the operation, and the
 * proxy reference that operation returns is written to the reply stream.
 */
package org.omg.CosEventChannelAdmin;

import com.inprise.vbroker.CORBA.portable.Skeleton;

public abstract class _SupplierAdminImplBase extends Skeleton
	implements SupplierAdmin 
{
	protected SupplierAdmin _wrapper;

	/* constructors */
	public _SupplierAdminImplBase ()
	{
	    super();
	}

	protected _SupplierAdminImplBase(String name)
	{
	    super(name);
	}

	/* return a reference to 'this' as <interface_name> */
	public SupplierAdmin _this()
	{
		return (SupplierAdmin)this;
	}

	/**
	 * A CORBA system exception from the base toString is replaced with fixed text naming the
	 * interface instead of propagating.
	 */
	public String toString() 
	{
		try { return super.toString(); }
		catch (org.omg.CORBA.SystemException e)
		{
			return "Unbound instance of " +
			"org.omg.CosEventChannelAdmin.SupplierAdmin";
		}
		
	}
	
    public String[] _ids()
    {
        return __ids;
    } // _ids()

    private static String[] __ids = {
        "IDL:omg.org/CosEventChannelAdmin/SupplierAdmin:1.0" };

    /**
     * Entries are operation name, interface number, method number; method numbers 0 and 1 must
     * match the cases of the static _execute.
     */
    public org.omg.CORBA.portable.MethodPointer[] _methods()
    {
        return new org.omg.CORBA.portable.MethodPointer[] {
            new org.omg.CORBA.portable.MethodPointer("obtain_push_consumer", 0, 0),
            new org.omg.CORBA.portable.MethodPointer("obtain_pull_consumer", 0, 1)
            };
    } //_methods()

    public boolean _execute(org.omg.CORBA.portable.MethodPointer mp,
        org.omg.CORBA.portable.InputStream in,
        org.omg.CORBA.portable.OutputStream out)
    {
        switch (mp.interface_id) {
            case 0: return _execute(_this(), mp.method_id, in, out);

            default: throw new org.omg.CORBA.MARSHAL();
        } //switch
    } //_execute()

public static boolean  _execute(org.omg.CosEventChannelAdmin.SupplierAdmin t, int sel,
    org.omg.CORBA.portable.InputStream in,
    org.omg.CORBA.portable.OutputStream out)
{
    // Example: obtain_pull_consumer arrives as method 1. The servant's result is written with
    // ProxyPullConsumerHelper, and false is returned because no user exception was raised. Any
    // other sel raises MARSHAL.
    switch(sel) {
        case 0:
                org.omg.CosEventChannelAdmin.ProxyPushConsumerHelper.write(out, t.obtain_push_consumer());
                return false;
        case 1:
                org.omg.CosEventChannelAdmin.ProxyPullConsumerHelper.write(out, t.obtain_pull_consumer());
                return false;

        default:
            throw new org.omg.CORBA.MARSHAL();
    }
} //_execute()

    public abstract
    ProxyPushConsumer  obtain_push_consumer()
; //end of method
    public abstract
    ProxyPullConsumer  obtain_pull_consumer()
; //end of method


} // class _SupplierAdminImplBase
