/*
 * Boxes a RetryPolicy reference so it can be passed as an out or inout CORBA argument; marshalling
 * and the type code come from RetryPolicyHelper.
 */
package org.omg.MessageRouting;

/**
 * 消息路由重试策略接口的Holder
 */
public final class RetryPolicyHolder implements org.omg.CORBA.portable.Streamable
{
  public org.omg.MessageRouting.RetryPolicy value = null;

  public RetryPolicyHolder ()
  {
  }

  public RetryPolicyHolder (org.omg.MessageRouting.RetryPolicy initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the held reference with the one unmarshalled from the stream.
    value = org.omg.MessageRouting.RetryPolicyHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    org.omg.MessageRouting.RetryPolicyHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return org.omg.MessageRouting.RetryPolicyHelper.type ();
  }

}
