/*
 * Stub for the untyped reply handler interface; _ids returns a clone of the static one-entry ID
 * array, so changing the result leaves the class's copy intact.
 */
package org.omg.MessageRouting;

/**
 * 消息路由未知响应结果处理器接口的存根
 */
public class _UntypedReplyHandlerStub extends org.omg.CORBA.portable.ObjectImpl implements org.omg.MessageRouting.UntypedReplyHandler
{
  private static String[] __ids = {
    "IDL:omg.org/MessageRouting/UntypedReplyHandler:1.0"};

  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

}
