/*
 * Converts TypedPullSupplier references between the CORBA forms they travel in: Any values,
 * marshalling streams and plain object references. type() builds the interface TypeCode from id()
 * once and caches it in a static field, which insert, extract and the holder class share. read and
 * both narrow methods return the object unchanged when it already implements the interface.
 * Otherwise they build a _TypedPullSupplierStub that reuses the reference's delegate.
 */
package org.omg.CosTypedEventComm;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class TypedPullSupplierHelper
{
  private static TypeCode typeCode;

  public static void insert (Any any, TypedPullSupplier val)
  {
    any.insert_Object(val, type());
  }

  public static TypedPullSupplier extract (Any any)
  {
    // The TypeCodes are compared with equivalent rather than by identity, and BAD_OPERATION is
    // thrown when the Any holds another type; a match is passed on through narrow.
    if (any.type().equivalent(type()))
      return narrow(any.extract_Object());
    else
      throw new BAD_OPERATION();
  }

  public static TypeCode type ()
  {
    if (typeCode == null)
      {
        // Create the TypeCode object lazily on first use.
        ORB orb = ORB.init();
        // The repository id is paired with the simple interface name, and the result stays in
        // typeCode so later calls skip ORB.init.
        typeCode = orb.create_interface_tc(id(), "TypedPullSupplier");
      }
    return typeCode;
  }

  public static String id ()
  {
    return "IDL:omg.org/CosTypedEventComm/TypedPullSupplier:1.0";
  }

  public static TypedPullSupplier read (InputStream in)
  {
    org.omg.CORBA.Object obj = in.read_Object();

    try
      {
        // A local implementation, or a nil reference (casting null always succeeds), comes back as
        // is.
        return (TypedPullSupplier) obj;
      }
    catch (ClassCastException ex)
      {
        // Not a local implementation: wrap its delegate in a stub.
        ObjectImpl impl = (ObjectImpl) obj;
        _TypedPullSupplierStub stub = new _TypedPullSupplierStub();
        stub._set_delegate(impl._get_delegate());
        return (TypedPullSupplier) stub;
      }
  }

  public static void write (OutputStream out, TypedPullSupplier val)
  {
    out.write_Object(val);
  }

  public static TypedPullSupplier narrow (org.omg.CORBA.Object val)
  {
    if (val == null)
      return null;

    try
      {
        return (TypedPullSupplier) val;
      }
    catch (ClassCastException e)
      {
        // Only a reference that reports this repository id through _is_a is wrapped; any other
        // raises BAD_PARAM.
        if (! val._is_a(id()))
          throw new BAD_PARAM();

        _TypedPullSupplierStub stub = new _TypedPullSupplierStub();
        ObjectImpl impl = (ObjectImpl) val;
        stub._set_delegate(impl._get_delegate());
        return (TypedPullSupplier) stub;
      }
  }

  public static TypedPullSupplier unchecked_narrow (org.omg.CORBA.Object val)
  {
    if (val == null)
      return null;

    try
      {
        return (TypedPullSupplier) val;
      }
    catch (ClassCastException e)
      {
        // Unlike narrow, no _is_a check is made here, so any non-null reference is wrapped in a
        // stub.
        _TypedPullSupplierStub stub = new _TypedPullSupplierStub ();
        ObjectImpl impl = (ObjectImpl) val;
        stub._set_delegate (impl._get_delegate ());
        return (TypedPullSupplier) stub;
      }
  }
}
