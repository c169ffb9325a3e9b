/*
 * Holds one TypedConsumerAdmin reference for out and inout parameters, with reading, writing and
 * the TypeCode all done by the helper.
 */
package org.omg.CosTypedEventChannelAdmin;

/**
 * Class       : TypedConsumerAdminHolder
 * Description : Holder java class.
 * 
 */
public final class TypedConsumerAdminHolder implements org.omg.CORBA.portable.Streamable
{
  public TypedConsumerAdmin value = null;

  public TypedConsumerAdminHolder ()
  {
  }

  public TypedConsumerAdminHolder (TypedConsumerAdmin initial)
  {
    value = initial;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // The helper yields null for a null reference, the object itself when it already implements
    // the interface, and otherwise an unchecked stub.
    value = TypedConsumerAdminHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    TypedConsumerAdminHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return TypedConsumerAdminHelper.type ();
  }

}
