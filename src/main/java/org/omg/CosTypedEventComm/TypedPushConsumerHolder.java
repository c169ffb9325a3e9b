/*
 * Wraps a TypedPushConsumer in a mutable value field for out and inout parameters, passing
 * reading, writing and the TypeCode on to TypedPushConsumerHelper.
 */
package org.omg.CosTypedEventComm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TypedPushConsumerHolder implements Streamable
{
  public TypedPushConsumer value;

  public TypedPushConsumerHolder ()
  {
  }

  public TypedPushConsumerHolder (TypedPushConsumer initial)
  {
    value = initial;
  }

  public void _read (InputStream input)
  {
    value = TypedPushConsumerHelper.read (input);
  }

  public void _write (OutputStream output)
  {
    // This writes value as an object reference through the helper.
    TypedPushConsumerHelper.write (output, value);
  }

  public TypeCode _type ()
  {
    return TypedPushConsumerHelper.type ();
  }
}
