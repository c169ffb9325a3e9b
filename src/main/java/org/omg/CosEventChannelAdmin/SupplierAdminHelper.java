package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.portable.ObjectImpl;

// Helper is a utility class with static methods for reading, narrowing etc 

public abstract class SupplierAdminHelper {

       /**
	* narrow object to a SupplierAdmin - checked cast
	* Does an ordinary "is_a" check using the given object reference.
	*/
	public static SupplierAdmin narrow(org.omg.CORBA.Object obj) {
		// Checked narrow. A reference that fails the is_a test gives null, not an exception.
		return narrow(obj, false);
	}

	// private common narrow()
	private static SupplierAdmin narrow(org.omg.CORBA.Object obj, boolean inRead) {

		// Null stays null. A local object that already implements SupplierAdmin is returned
		// without a remote call.
		if (obj == null)
			return null ;
		else if (obj instanceof SupplierAdmin)
			return (SupplierAdmin)obj ;


		// Only the public narrow asks the remote object for its type. read() and bind() pass
		// inRead=true and trust the reference.
		if (!inRead && !obj._is_a(id()))
			return null ;

		// The stub and its _this() share obj's delegate, so the returned SupplierAdmin talks to
		// the same remote object.
		_st_SupplierAdmin proxy = new _st_SupplierAdmin() ;
		((org.omg.CORBA.portable.ObjectImpl)proxy)._set_delegate(
			((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate() ) ;
		((org.omg.CORBA.portable.ObjectImpl)(proxy._this()))._set_delegate(
			((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate() ) ;
		return (SupplierAdmin)(proxy._this()) ;

	}

       /**
	* bind with an optional implementation name
	*/
	public static SupplierAdmin bind(org.omg.CORBA.ORB orb ){
		return bind(orb, null, null, null) ;
	}

	/**
	 * bind with an optional implementation name
	 */
	public static SupplierAdmin bind(org.omg.CORBA.ORB orb, String implName ){
		return bind(orb, implName, null, null) ;
	} 

	
	/**
	 * bind with an optional implementation name and options
	 */
	public static SupplierAdmin bind(
		org.omg.CORBA.ORB orb,
		String implName,
		String poaName, 
		org.omg.CORBA.BindOptions options) {
		// Only the ORB subclass cast below offers bind(). Other ORBs are rejected with BAD_PARAM.
		if (!(orb instanceof com.valrovio.vbroker.orb.ORB))
			throw new org.omg.CORBA.BAD_PARAM() ;

		org.omg.CORBA.Object obj =
			((com.valrovio.vbroker.orb.ORB)orb).bind(id(), implName, poaName, options);
		
		return narrow(obj, true) ;
	}   

	private static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }

       /**
	* read SupplierAdmin from a marshalled stream
	*/
	public static SupplierAdmin read(org.omg.CORBA.portable.InputStream istream) {
		return(narrow(istream.read_Object(), true)) ;
	}

       /**
	* write SupplierAdmin to a marshalled stream
	*/
	public static void  write(org.omg.CORBA.portable.OutputStream ostream, SupplierAdmin value) {
		ostream.write_Object((org.omg.CORBA.Object)value);
	}

       /**
	* insert SupplierAdmin into an any
	*/
	public static void insert(org.omg.CORBA.Any any, SupplierAdmin value) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream() ;
		write(out, value) ;
		// Round-trips the reference through a stream so the any stores it with the SupplierAdmin
		// TypeCode.
		any.read_value(out.create_input_stream(), type());
	}

       /**
	* extract SupplierAdmin from an any
	*/
	public static SupplierAdmin extract(org.omg.CORBA.Any any) {
		// The any's TypeCode must equal this one exactly. Otherwise BAD_TYPECODE is thrown.
		if (any.type().equal(type()))
			return read(any.create_input_stream()) ;
		else
			throw new org.omg.CORBA.BAD_TYPECODE() ;
	}



	private static org.omg.CORBA.TypeCode _type = null ;

       /**
	* return the SupplierAdmin TypeCode
	*/
	public static org.omg.CORBA.TypeCode type() {
		// Created lazily from a default ORB on first call and reused afterwards.
		if (_type == null)
			_type = _orb().create_interface_tc(id(), "SupplierAdmin") ;

		return _type ;
	}

       /**
	* return the SupplierAdmin IDL ID
	*/
	public static String id()  { return "IDL:omg.org/CosEventChannelAdmin/SupplierAdmin:1.0"; }

	public static SupplierAdmin unchecked_narrow(org.omg.CORBA.Object val) {
		if (val != null) {
			try {
				return (SupplierAdmin) val;
			} catch (ClassCastException ex) {
			}
			_SupplierAdminStub _ob_stub = new _SupplierAdminStub();
			ObjectImpl _ob_impl = (ObjectImpl) val;
			_ob_stub._set_delegate(_ob_impl._get_delegate());
			return _ob_stub;
		}
		return null;
	}
}
