/*
 * Turns generic object references into PullConsumer references and carries them through streams
 * and Any values. narrow, bind and read all end in the private narrow, which returns objects that
 * already implement PullConsumer and wraps any other reference's delegate in a new stub; only the
 * public narrow first checks the reference with _is_a.
 */
package org.omg.CosEventComm;

public abstract class PullConsumerHelper
{
  /**
   * Passes tryit as false, so a reference that is not already a PullConsumer must pass _is_a for
   * this id, or null is returned.
   */
  public static org.omg.CosEventComm.PullConsumer narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, false);
  }

  private static org.omg.CosEventComm.PullConsumer narrow(org.omg.CORBA.Object obj,
                                                          boolean tryit)
  {
    if (obj == null)
      return null;
    // A local object already implementing the interface comes back as is, with no stub built.
    if (obj instanceof org.omg.CosEventComm.PullConsumer)
      return (org.omg.CosEventComm.PullConsumer) obj;
    // When tryit is true, as from bind and read, this check is skipped and the reference is
    // wrapped unchecked.
    if (!tryit && !obj._is_a(id()))
      return null;
    // The stub takes over obj's delegate, so its calls reach the same target; the delegate is also
    // set on the object _this() returns, and that object is the result.
    org.omg.CosEventComm._st_PullConsumer result =
        new org.omg.CosEventComm._st_PullConsumer();
    ((org.omg.CORBA.portable.ObjectImpl) result)._set_delegate(
        ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
    ((org.omg.CORBA.portable.ObjectImpl) result._this())._set_delegate(
        ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
    return result._this();

  }

  public static org.omg.CosEventComm.PullConsumer bind(org.omg.CORBA.ORB orb)
  {
    return bind(orb, null, null, null);
  }

  public static org.omg.CosEventComm.PullConsumer bind(org.omg.CORBA.ORB orb,
                                                       String serviceName)
  {
    return bind(orb, serviceName, null, null);
  }

  /**
   * Only a com.valrovio.vbroker.orb.ORB can bind; any other ORB raises BAD_PARAM. Nulls from the
   * shorter overloads are passed on as they are.
   */
  public static org.omg.CosEventComm.PullConsumer bind(org.omg.CORBA.ORB orb,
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
      // tryit is true, so the ORB's returned reference is wrapped without an _is_a query.
      return narrow(objref, true);
    }
    else
      throw new org.omg.CORBA.BAD_PARAM();
  }

  public PullConsumerHelper()
  {
  }

  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any any,
                            org.omg.CosEventComm.PullConsumer s)
  {
    org.omg.CORBA.portable.OutputStream out =
        any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static org.omg.CosEventComm.PullConsumer extract(org.omg.CORBA.Any a)
  {
    if (!a.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE();
    return read(a.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
      _type = _orb().create_interface_tc(id(), "PullConsumer");
    return _type;
  }

  public static String id()
  {
    return "IDL:omg.org/CosEventComm/PullConsumer:1.0";
  }

  public static org.omg.CosEventComm.PullConsumer read(org.omg.CORBA.portable.InputStream istream)
  {
    // A null reference on the stream gives null; any other reference is wrapped without a type
    // check.
    return narrow(istream.read_Object(), true);
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream,
                           org.omg.CosEventComm.PullConsumer s)
  {
    ostream.write_Object(s);
  }

  public static PullConsumer
  unchecked_narrow(org.omg.CORBA.Object val)
  {
    if (val != null)
    {
      try
      {
        // Works when val already implements PullConsumer; otherwise the ClassCastException leads
        // to wrapping.
        return (PullConsumer)val;
      }
      catch (ClassCastException ex)
      {
        _PullConsumerStub _ob_stub;
        org.omg.CORBA.portable.ObjectImpl _ob_impl;

        // Unlike narrow, builds a _PullConsumerStub and skips _is_a; val must be an ObjectImpl, or
        // the next cast throws out of the catch.
        _ob_stub = new _PullConsumerStub();
        _ob_impl = (org.omg.CORBA.portable.ObjectImpl)val;
        _ob_stub._set_delegate(_ob_impl._get_delegate());
        return (PullConsumer)_ob_stub;
      }
    }

    return null;
  }
}
