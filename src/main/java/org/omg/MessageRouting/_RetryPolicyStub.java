/*
 * Client stub whose _ids returns a clone of its single repository ID array, leaving the shared
 * static array unchanged.
 */
package org.omg.MessageRouting;

/**
 * 消息路由重试策略接口的存根
 */
public class _RetryPolicyStub extends org.omg.CORBA.portable.ObjectImpl implements org.omg.MessageRouting.RetryPolicy
{
  private static String[] __ids = {
    "IDL:omg.org/MessageRouting/RetryPolicy:1.0"};

  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

}
