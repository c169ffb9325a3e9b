package org.omg.CosEventChannelAdmin;

// Helper is a utility class with static methods for reading, narrowing etc 

public abstract class TypeErrorHelper {

	private static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }

       /**
	* read TypeError from a marshalled stream
	*/
	public static TypeError read(org.omg.CORBA.portable.InputStream istream) {

		// The exception travels as its repository id only. Any other id fails with MARSHAL.
		String _id = istream.read_string() ;
		if (!_id.equals(id()))
			throw new org.omg.CORBA.MARSHAL("Mismached repository id") ;

		// TypeError has no members, so nothing more is read after the id.
		TypeError result = new TypeError() ;
		return result ;
	}

       /**
	* write TypeError to a marshalled stream
	*/
	public static void write(org.omg.CORBA.portable.OutputStream ostream, TypeError value) {
		// Writes only the id, which is all that read() expects.
		ostream.write_string(id()) ;
	}

       /**
	* insert TypeError into an any
	*/
	public static void insert(org.omg.CORBA.Any any, TypeError value) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream() ;
		write(out, value) ;
		any.read_value(out.create_input_stream(), type()) ;
	}

       /**
	* extract TypeError from an any
	*/
	public static TypeError extract(org.omg.CORBA.Any any) {
		if (any.type().equal(type()))
			return read(any.create_input_stream()) ;
		else
			throw new org.omg.CORBA.BAD_TYPECODE() ;
	}



	private static org.omg.CORBA.TypeCode _type = null ;

	/**
	 * return the TypeError TypeCode
	 */
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {

			// An empty member array gives an exception TypeCode with no fields, matching the
			// id-only stream format.
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [0] ;


			_type = _orb().create_exception_tc(id(), "TypeError", _members) ;
		} //end if

		return _type ;
	}

       /**
	* return the TypeError IDL ID
	*/
	public static String id() { return "IDL:omg.org/CosEventChannelAdmin/TypeError:1.0" ; }
}
