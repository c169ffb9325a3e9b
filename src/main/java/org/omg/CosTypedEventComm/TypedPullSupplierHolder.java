/*
 * Carries a TypedPullSupplier in the public value field so it can be passed as an out or inout
 * argument; streaming and the TypeCode come from TypedPullSupplierHelper.
 */
package org.omg.CosTypedEventComm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TypedPullSupplierHolder implements Streamable
{
  public TypedPullSupplier value;

  public TypedPullSupplierHolder ()
  {
  }

  public TypedPullSupplierHolder (TypedPullSupplier initial)
  {
    value = initial;
  }

  public void _read (InputStream input)
  {
    // This replaces value with whatever read returns, which may be a newly built stub.
    value = TypedPullSupplierHelper.read (input);
  }

  public void _write (OutputStream output)
  {
    TypedPullSupplierHelper.write (output, value);
  }

  public TypeCode _type ()
  {
    return TypedPullSupplierHelper.type ();
  }
}
