/*
 * Stub for the router admin interface; _ids copies its one-element ID array so callers cannot
 * alter the shared one.
 */
package org.omg.MessageRouting;

/**
 * 路由管理员接口的存根
 */
public class _RouterAdminStub extends org.omg.CORBA.portable.ObjectImpl implements org.omg.MessageRouting.RouterAdmin
{
  private static String[] __ids = {
    "IDL:omg.org/MessageRouting/RouterAdmin:1.0"};

  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

}
