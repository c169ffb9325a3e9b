/*
 * Boxes a Router reference for out and inout arguments; _read, _write and _type forward to
 * RouterHelper, so a value that has been read may be a _RouterStub rather than the sender's
 * object.
 */
package org.omg.MessageRouting;

/**
 * 路由器对象接口的Holder
 */
public final class RouterHolder implements org.omg.CORBA.portable.Streamable
{
  public org.omg.MessageRouting.Router value = null;

  public RouterHolder ()
  {
  }

  public RouterHolder (org.omg.MessageRouting.Router initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = org.omg.MessageRouting.RouterHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    org.omg.MessageRouting.RouterHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return org.omg.MessageRouting.RouterHelper.type ();
  }

}
