/*
 * Static helper for UntypedReplyHandler references. It returns the repository id, caches an
 * interface TypeCode, and reads or writes references on CORBA streams, adapting an untyped
 * reference into a stub when needed.
 */
package org.omg.MessageRouting;

/**
 * 消息路由未知响应结果处理器接口的Helper
 */
public final class UntypedReplyHandlerHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Lazily built from the repository id via the default ORB and then stored, so repeat calls
      // reuse the same instance.
      _type = org.omg.CORBA.ORB.init ().create_interface_tc (org.omg.MessageRouting.UntypedReplyHandlerHelper.id (), "UntypedReplyHandler");
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:omg.org/MessageRouting/UntypedReplyHandler:1.0";
  }

  public static org.omg.MessageRouting.UntypedReplyHandler read (org.omg.CORBA.portable.InputStream istream)
  {
    org.omg.CORBA.Object obj = istream.read_Object ();
    // A null reference in the stream is returned as null.
    if (obj == null)
      return null;
    if (obj instanceof org.omg.MessageRouting.UntypedReplyHandler)
      return (org.omg.MessageRouting.UntypedReplyHandler)obj;
    // A reference that is not yet an UntypedReplyHandler is wrapped in a new stub sharing its
    // delegate.
    org.omg.MessageRouting._UntypedReplyHandlerStub delegate = new org.omg.MessageRouting._UntypedReplyHandlerStub ();
    delegate._set_delegate (((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
    return delegate;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, org.omg.MessageRouting.UntypedReplyHandler value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

}
