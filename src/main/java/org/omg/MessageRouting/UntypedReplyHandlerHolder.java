/*
 * Boxes an UntypedReplyHandler reference so it can travel as an out or inout CORBA argument; each
 * Streamable method forwards to UntypedReplyHandlerHelper for marshalling and the type code.
 */
package org.omg.MessageRouting;

/**
 * 消息路由未知响应结果处理器接口的Holder
 */
public final class UntypedReplyHandlerHolder implements org.omg.CORBA.portable.Streamable
{
  public org.omg.MessageRouting.UntypedReplyHandler value = null;

  public UntypedReplyHandlerHolder ()
  {
  }

  public UntypedReplyHandlerHolder (org.omg.MessageRouting.UntypedReplyHandler initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Overwrites any earlier value with the reference decoded from the stream.
    value = org.omg.MessageRouting.UntypedReplyHandlerHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    org.omg.MessageRouting.UntypedReplyHandlerHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return org.omg.MessageRouting.UntypedReplyHandlerHelper.type ();
  }

}
