/*
 * Boxes an UnlimitedPing reference so a CORBA call can set or return it through an out or inout
 * parameter; UnlimitedPingHelper performs the reading and writing and supplies the type code.
 */
package org.omg.MessageRouting;

/**
 * 无限期Ping接口的Holder
 */
public final class UnlimitedPingHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until assigned.
   */
  public org.omg.MessageRouting.UnlimitedPing value = null;

  public UnlimitedPingHolder ()
  {
  }

  public UnlimitedPingHolder (org.omg.MessageRouting.UnlimitedPing initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = org.omg.MessageRouting.UnlimitedPingHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    org.omg.MessageRouting.UnlimitedPingHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return org.omg.MessageRouting.UnlimitedPingHelper.type ();
  }

}
