/*
 * Stub that reports one repository ID; _ids returns a fresh copy of the shared static array on
 * each call.
 */
package org.omg.MessageRouting;

/**
 * 路由器对象接口的存根
 */
public class _RouterStub extends org.omg.CORBA.portable.ObjectImpl implements org.omg.MessageRouting.Router
{
  private static String[] __ids = {
    "IDL:omg.org/MessageRouting/Router:1.0"};

  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

}
