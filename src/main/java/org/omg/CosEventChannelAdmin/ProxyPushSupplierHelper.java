package org.omg.CosEventChannelAdmin;

import org.omg.CosEventComm._st_PushSupplier;

// Helper is a utility class with static methods for reading, narrowing etc 

public abstract class ProxyPushSupplierHelper {

       /**
	* narrow object to a ProxyPushSupplier - checked cast
	* Does an ordinary "is_a" check using the given object reference.
	*/
	public static ProxyPushSupplier narrow(org.omg.CORBA.Object obj) {
		// The public narrow runs the remote type check. read() and bind() call the private form
		// with the check turned off.
		return narrow(obj, false);
	}

	// private common narrow()
	private static ProxyPushSupplier narrow(org.omg.CORBA.Object obj, boolean inRead) {

		// A null reference narrows to null. An object that already implements the interface is
		// returned as is, with no remote call.
		if (obj == null)
			return null ;
		else if (obj instanceof ProxyPushSupplier)
			return (ProxyPushSupplier)obj ;


		// Here an object failing the repository-id check gives null, not an exception. Callers
		// passing inRead=true skip this remote round trip.
		if (!inRead && !obj._is_a(id()))
			return null ;

		// The new stub and the object its _this() returns both take obj's delegate, so calls
		// through the result reach the same remote object as obj.
		_st_ProxyPushSupplier proxy = new _st_ProxyPushSupplier() ;
		((org.omg.CORBA.portable.ObjectImpl)proxy)._set_delegate(
			((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate() ) ;
		((org.omg.CORBA.portable.ObjectImpl)(((_st_PushSupplier)proxy)._this()))._set_delegate(
			((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate() ) ;
		return (ProxyPushSupplier)(((_st_PushSupplier)proxy)._this()) ;

	}

       /**
	* bind with an optional implementation name
	*/
	public static ProxyPushSupplier bind(org.omg.CORBA.ORB orb ){
		return bind(orb, null, null, null) ;
	}

	/**
	 * bind with an optional implementation name
	 */
	public static ProxyPushSupplier bind(org.omg.CORBA.ORB orb, String implName ){
		return bind(orb, implName, null, null) ;
	} 

	
	/**
	 * bind with an optional implementation name and options
	 */
	public static ProxyPushSupplier bind(
		org.omg.CORBA.ORB orb,
		String implName,
		String poaName, 
		org.omg.CORBA.BindOptions options) {
		// bind() exists only on the ORB subclass cast to below. Any other ORB gets BAD_PARAM.
		if (!(orb instanceof com.valrovio.vbroker.orb.ORB))
			throw new org.omg.CORBA.BAD_PARAM() ;

		org.omg.CORBA.Object obj =
			((com.valrovio.vbroker.orb.ORB)orb).bind(id(), implName, poaName, options);
		
		return narrow(obj, true) ;
	}   

	private static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }

       /**
	* read ProxyPushSupplier from a marshalled stream
	*/
	public static ProxyPushSupplier read(org.omg.CORBA.portable.InputStream istream) {
		return(narrow(istream.read_Object(), true)) ;
	}

       /**
	* write ProxyPushSupplier to a marshalled stream
	*/
	public static void  write(org.omg.CORBA.portable.OutputStream ostream, org.omg.CosEventChannelAdmin.ProxyPushSupplier value) {
		ostream.write_Object((org.omg.CORBA.Object)value);
	}

       /**
	* insert ProxyPushSupplier into an any
	*/
	public static void insert(org.omg.CORBA.Any any, ProxyPushSupplier value) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream() ;
		write(out, value) ;
		// The value is written and then read back with this TypeCode, so the any holds the
		// marshalled reference tagged as ProxyPushSupplier.
		any.read_value(out.create_input_stream(), type());
	}

       /**
	* extract ProxyPushSupplier from an any
	*/
	public static ProxyPushSupplier extract(org.omg.CORBA.Any any) {
		// Only an exact TypeCode match is extracted. Anything else throws BAD_TYPECODE.
		if (any.type().equal(type()))
			return read(any.create_input_stream()) ;
		else
			throw new org.omg.CORBA.BAD_TYPECODE() ;
	}



	private static org.omg.CORBA.TypeCode _type = null ;

       /**
	* return the ProxyPushSupplier TypeCode
	*/
	public static org.omg.CORBA.TypeCode type() {
		// Built once, on first use, through a default ORB, then cached in _type.
		if (_type == null)
			_type = _orb().create_interface_tc(id(), "ProxyPushSupplier") ;

		return _type ;
	}

       /**
	* return the ProxyPushSupplier IDL ID
	*/
	public static String id()  { return "IDL:omg.org/CosEventChannelAdmin/ProxyPushSupplier:1.0"; }

}
