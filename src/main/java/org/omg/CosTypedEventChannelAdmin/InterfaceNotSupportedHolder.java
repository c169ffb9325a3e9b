/*
 * Holds one InterfaceNotSupported for out and inout parameters, passing streaming and type lookup
 * to the helper; value starts null.
 */
package org.omg.CosTypedEventChannelAdmin;

public final class InterfaceNotSupportedHolder implements org.omg.CORBA.portable.Streamable
{
  public InterfaceNotSupported value = null;

  public InterfaceNotSupportedHolder ()
  {
  }

  public InterfaceNotSupportedHolder (InterfaceNotSupported initial)
  {
    value = initial;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = InterfaceNotSupportedHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // write never reads value, so even a null value still emits the repository ID.
    InterfaceNotSupportedHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return InterfaceNotSupportedHelper.type ();
  }

}
