/*
 * Holds one NoSuchImplementation for out and inout parameters, delegating streaming and its
 * TypeCode to the helper; value starts null.
 */
package org.omg.CosTypedEventChannelAdmin;

public final class NoSuchImplementationHolder implements org.omg.CORBA.portable.Streamable
{
  public NoSuchImplementation value = null;

  public NoSuchImplementationHolder ()
  {
  }

  public NoSuchImplementationHolder (NoSuchImplementation initial)
  {
    value = initial;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = NoSuchImplementationHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // The helper writes only the ID and never touches value, so a null value is accepted.
    NoSuchImplementationHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return NoSuchImplementationHelper.type ();
  }

}
