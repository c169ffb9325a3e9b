/*
 * Client stub for UnlimitedPing; its _ids hands out a clone of the single-entry repository ID
 * array, never the array itself.
 */
package org.omg.MessageRouting;

/**
 * 无限期Ping接口的存根
 */
public class _UnlimitedPingStub extends org.omg.CORBA.portable.ObjectImpl implements org.omg.MessageRouting.UnlimitedPing
{
  private static String[] __ids = {
    "IDL:omg.org/MessageRouting/UnlimitedPing:1.0"};

  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

}
