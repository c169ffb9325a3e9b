/*
 * Boxes a RouterAdmin reference so a CORBA call can fill or replace it as an out or inout
 * argument; RouterAdminHelper does all marshalling and supplies the type code.
 */
package org.omg.MessageRouting;

/**
 * 路由管理员接口的Holder
 */
public final class RouterAdminHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read assigns it.
   */
  public org.omg.MessageRouting.RouterAdmin value = null;

  public RouterAdminHolder ()
  {
  }

  public RouterAdminHolder (org.omg.MessageRouting.RouterAdmin initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = org.omg.MessageRouting.RouterAdminHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    org.omg.MessageRouting.RouterAdminHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return org.omg.MessageRouting.RouterAdminHelper.type ();
  }

}
