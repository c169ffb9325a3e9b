/*
 * Static helper that builds the TypeCode for the RetryPolicy interface and moves RetryPolicy
 * references into and out of CORBA streams, wrapping a foreign reference in a stub on read.
 */
package org.omg.MessageRouting;

/**
 * 消息路由重试策略接口的Helper
 */
public final class RetryPolicyHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built once from the repository id and then cached, so later calls return the same TypeCode.
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_interface_tc (org.omg.MessageRouting.RetryPolicyHelper.id (), "RetryPolicy");
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:omg.org/MessageRouting/RetryPolicy:1.0";
  }

  public static org.omg.MessageRouting.RetryPolicy read (org.omg.CORBA.portable.InputStream istream)
  {
    org.omg.CORBA.Object obj = istream.read_Object ();
    if (obj == null)
      return null;
    // A reference that already implements RetryPolicy is returned as is. Any other reference gets
    // a new stub that shares its delegate.
    if (obj instanceof org.omg.MessageRouting.RetryPolicy)
      return (org.omg.MessageRouting.RetryPolicy)obj;
    org.omg.MessageRouting._RetryPolicyStub delegate = new org.omg.MessageRouting._RetryPolicyStub ();
    delegate._set_delegate (((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
    return delegate;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, org.omg.MessageRouting.RetryPolicy value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

}
