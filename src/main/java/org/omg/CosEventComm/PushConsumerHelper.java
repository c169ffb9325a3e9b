/*
 * Turns generic object references into PushConsumer references and carries them through streams
 * and Any values. narrow, bind and read all use the private narrow, which returns objects that
 * already implement PushConsumer and wraps other references' delegates in a new stub; only the
 * public narrow first checks the reference with _is_a.
 */
package org.omg.CosEventComm;

public abstract class PushConsumerHelper
{
  public static org.omg.CosEventComm.PushConsumer narrow(org.omg.CORBA.Object obj)
  {
    // tryit false means a reference that is not already a PushConsumer must pass _is_a for this
    // id; otherwise null is returned.
    return narrow(obj, false);
  }

  private static org.omg.CosEventComm.PushConsumer narrow(org.omg.CORBA.Object obj,
                                                          boolean tryit)
  {
    if (obj == null)
      return null;
    // Returned directly when the object already implements PushConsumer, so no stub is made.
    if (obj instanceof org.omg.CosEventComm.PushConsumer)
      return (org.omg.CosEventComm.PushConsumer) obj;
    // Skipped when tryit is true, as from bind and read, so the reference is wrapped without a
    // type check.
    if (!tryit && !obj._is_a(id()))
      return null;
    // The stub is given obj's delegate so its calls reach the same target; _this() of the stub
    // also gets the delegate and is returned.
    org.omg.CosEventComm._st_PushConsumer result =
        new org.omg.CosEventComm._st_PushConsumer();
    ((org.omg.CORBA.portable.ObjectImpl) result)._set_delegate(
        ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
    ((org.omg.CORBA.portable.ObjectImpl) result._this())._set_delegate(
        ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
    return result._this();

  }

  public static org.omg.CosEventComm.PushConsumer bind(org.omg.CORBA.ORB orb)
  {
    return bind(orb, null, null, null);
  }

  public static org.omg.CosEventComm.PushConsumer bind(org.omg.CORBA.ORB orb,
                                                       String serviceName)
  {
    return bind(orb, serviceName, null, null);
  }

  /**
   * Binding needs a com.valrovio.vbroker.orb.ORB; any other ORB gets BAD_PARAM. Null arguments
   * from the shorter overloads are forwarded unchanged.
   */
  public static org.omg.CosEventComm.PushConsumer bind(org.omg.CORBA.ORB orb,
                                                       String serviceName,
                                                       String agentAddr,
                                                       org.omg.CORBA.BindOptions opts)
  {
    if (orb instanceof com.valrovio.vbroker.orb.ORB)
    {
      org.omg.CORBA.Object objref =
          ( (com.valrovio.vbroker.orb.ORB) orb ).bind(id(),
          serviceName,
          agentAddr,
          opts);
      // tryit is true, so whatever the ORB bound is wrapped without an _is_a query.
      return narrow(objref, true);
    }
    else
      throw new org.omg.CORBA.BAD_PARAM();
  }

  public PushConsumerHelper()
  {
  }

  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any any,
                            org.omg.CosEventComm.PushConsumer s)
  {
    org.omg.CORBA.portable.OutputStream out =
        any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static org.omg.CosEventComm.PushConsumer extract(org.omg.CORBA.Any a)
  {
    if (!a.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE();
    return read(a.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
      _type = _orb().create_interface_tc(id(), "PushConsumer");
    return _type;
  }

  public static String id()
  {
    return "IDL:omg.org/CosEventComm/PushConsumer:1.0";
  }

  public static org.omg.CosEventComm.PushConsumer read(org.omg.CORBA.portable.InputStream istream)
  {
    // A null reference read from the stream yields null; any other is wrapped unchecked.
    return narrow(istream.read_Object(), true);
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream,
                           org.omg.CosEventComm.PushConsumer s)
  {
    ostream.write_Object(s);
  }

  public static PushConsumer
  unchecked_narrow(org.omg.CORBA.Object val)
  {
    if (val != null)
    {
      try
      {
        // The cast covers objects that already implement PushConsumer; the ClassCastException path
        // wraps everything else.
        return (PushConsumer)val;
      }
      catch (ClassCastException ex)
      {
        _PushConsumerStub _ob_stub;
        org.omg.CORBA.portable.ObjectImpl _ob_impl;

        // Uses _PushConsumerStub and no _is_a check, unlike narrow; val must be an ObjectImpl, or
        // the next cast throws.
        _ob_stub = new _PushConsumerStub();
        _ob_impl = (org.omg.CORBA.portable.ObjectImpl)val;
        _ob_stub._set_delegate(_ob_impl._get_delegate());
        return (PushConsumer)_ob_stub;
      }
    }

    return null;
  }
}
