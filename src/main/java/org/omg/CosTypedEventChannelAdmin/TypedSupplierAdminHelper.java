/*
 * Converts TypedSupplierAdmin references to and from Any values and CDR streams, and narrows
 * generic CORBA references to this interface. read, narrow and unchecked_narrow share one pattern:
 * return the object if it already implements the interface, otherwise wrap its ORB delegate in a
 * new stub. type() builds the interface TypeCode from id() once and caches it.
 */
package org.omg.CosTypedEventChannelAdmin;

public final class TypedSupplierAdminHelper
{
	public static void insert(org.omg.CORBA.Any any, TypedSupplierAdmin val)
	{
		any.insert_Object(val, type());
	}
	public static TypedSupplierAdmin extract(org.omg.CORBA.Any any)
	{
		if (any.type().equivalent(type())) return narrow(any.extract_Object());
		throw new org.omg.CORBA.BAD_OPERATION();
	}
	private static org.omg.CORBA.TypeCode typeCode_;
	public static org.omg.CORBA.TypeCode type()
	{
		// Built lazily on first use through the singleton ORB that the no-argument ORB.init()
		// returns.
		if (typeCode_ == null)
		{
			org.omg.CORBA.ORB orb;
			orb = org.omg.CORBA.ORB.init();
			typeCode_ = orb.create_interface_tc(id(), "TypedSupplierAdmin");
		}
		return typeCode_;
	}
	public static String id()
	{
		return "IDL:omg.org/CosTypedEventChannelAdmin/TypedSupplierAdmin:1.0";
	}
	public static TypedSupplierAdmin read(org.omg.CORBA.portable.InputStream istream)
	{
		org.omg.CORBA.Object objRef = istream.read_Object();
		org.omg.CORBA.portable.ObjectImpl object;
		try
		{
			// A null reference also passes this cast and is returned as null.
			return (TypedSupplierAdmin) objRef;
		}
		catch (ClassCastException ex)
		{
		}
		object = (org.omg.CORBA.portable.ObjectImpl) objRef;
		_TypedSupplierAdminStub _stub = new _TypedSupplierAdminStub();
		_stub._set_delegate(object._get_delegate());
		return _stub;
	}
	public static void write(org.omg.CORBA.portable.OutputStream ostream, TypedSupplierAdmin val)
	{
		ostream.write_Object(val);
	}
	public static TypedSupplierAdmin narrow(org.omg.CORBA.Object val)
	{
		if (val != null)
		{
			try
			{
				return (TypedSupplierAdmin) val;
			}
			catch (ClassCastException ex)
			{
				// _is_a may ask the remote object about its type; a reference that fails it ends
				// in BAD_PARAM.
				if (val._is_a(id())) {
					_TypedSupplierAdminStub _stub = new _TypedSupplierAdminStub();
					org.omg.CORBA.portable.ObjectImpl object;
					object = (org.omg.CORBA.portable.ObjectImpl) val;
					_stub._set_delegate(object._get_delegate());
					return _stub;
				}
			}
			throw new org.omg.CORBA.BAD_PARAM();
		}
		return null;
	}
	public static TypedSupplierAdmin unchecked_narrow(org.omg.CORBA.Object val)
	{
		if (val != null)
		{
			try
			{
				return (TypedSupplierAdmin) val;
			}
			catch (ClassCastException ex)
			{
			}
			// Unlike narrow, the delegate is wrapped without any _is_a check.
			_TypedSupplierAdminStub _stub = new _TypedSupplierAdminStub();
			org.omg.CORBA.portable.ObjectImpl object;
			object = (org.omg.CORBA.portable.ObjectImpl) val;
			_stub._set_delegate(object._get_delegate());
			return _stub;
		}
		return null;
	}
}
