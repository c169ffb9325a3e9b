/*
 * Holds one TypedEventChannel reference for out and inout parameters, with all streaming and the
 * TypeCode provided by the helper.
 */
package org.omg.CosTypedEventChannelAdmin;

public final class TypedEventChannelHolder implements org.omg.CORBA.portable.Streamable
{
  public TypedEventChannel value = null;

  public TypedEventChannelHolder ()
  {
  }

  public TypedEventChannelHolder (TypedEventChannel initial)
  {
    value = initial;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // null for a null reference, otherwise the object itself or an unchecked stub.
    value = TypedEventChannelHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    TypedEventChannelHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return TypedEventChannelHelper.type ();
  }

}
