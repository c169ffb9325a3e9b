/*
 * Moves TypedPushConsumer references between Any values, CDR streams and generic CORBA object
 * references. The interface TypeCode is created lazily in type() and then kept in a static field
 * for insert, extract and the holder. Each conversion first tries a direct cast. When that fails
 * it wraps the reference's delegate in a new _TypedPushConsumerStub, and narrow alone first checks
 * the repository id.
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

public final class TypedPushConsumerHelper
{
  private static TypeCode typeCode;

  public static void insert (Any any, TypedPushConsumer val)
  {
    any.insert_Object(val, type());
  }

  public static TypedPushConsumer extract (Any any)
  {
    // extract throws BAD_OPERATION unless the Any's TypeCode is equivalent to this interface's
    // TypeCode. It then narrows the extracted reference, so the checked path is taken.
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
        // This runs only while typeCode is still null; after the first call the cached TypeCode is
        // returned without touching the ORB.
        typeCode = orb.create_interface_tc(id(), "TypedPushConsumer");
      }
    return typeCode;
  }

  public static String id ()
  {
    return "IDL:omg.org/CosTypedEventComm/TypedPushConsumer:1.0";
  }

  public static TypedPushConsumer read (InputStream in)
  {
    org.omg.CORBA.Object obj = in.read_Object();

    try
      {
        // A nil reference or a local servant passes this cast unchanged; anything else falls
        // through to stub creation.
        return (TypedPushConsumer) obj;
      }
    catch (ClassCastException ex)
      {
        // Not a local implementation: wrap its delegate in a stub.
        ObjectImpl impl = (ObjectImpl) obj;
        _TypedPushConsumerStub stub = new _TypedPushConsumerStub();
        stub._set_delegate(impl._get_delegate());
        return (TypedPushConsumer) stub;
      }
  }

  public static void write (OutputStream out, TypedPushConsumer val)
  {
    out.write_Object(val);
  }

  public static TypedPushConsumer narrow (org.omg.CORBA.Object val)
  {
    if (val == null)
      return null;

    try
      {
        return (TypedPushConsumer) val;
      }
    catch (ClassCastException e)
      {
        // A reference whose _is_a rejects this id is refused with BAD_PARAM instead of being
        // wrapped.
        if (! val._is_a(id()))
          throw new BAD_PARAM();

        _TypedPushConsumerStub stub = new _TypedPushConsumerStub();
        ObjectImpl impl = (ObjectImpl) val;
        stub._set_delegate(impl._get_delegate());
        return (TypedPushConsumer) stub;
      }
  }

  public static TypedPushConsumer unchecked_narrow (org.omg.CORBA.Object val)
  {
    if (val == null)
      return null;

    try
      {
        return (TypedPushConsumer) val;
      }
    catch (ClassCastException e)
      {
        // The unchecked variant skips _is_a and trusts the caller about the reference's type.
        _TypedPushConsumerStub stub = new _TypedPushConsumerStub ();
        ObjectImpl impl = (ObjectImpl) val;
        stub._set_delegate (impl._get_delegate ());
        return (TypedPushConsumer) stub;
      }
  }
}
