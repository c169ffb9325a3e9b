/*
 * Turns generic object references into PullSupplier references and carries them through streams
 * and Any values. narrow, bind and read all use the private narrow, which returns an object that
 * already implements PullSupplier or wraps the reference's delegate in a new stub; only the public
 * narrow first checks the reference with _is_a.
 */
package org.omg.CosEventComm;

public abstract class PullSupplierHelper
{
  public static org.omg.CosEventComm.PullSupplier narrow(org.omg.CORBA.Object obj)
  {
    // With tryit false, a reference that is not already a PullSupplier gets an _is_a check, and
    // null is returned if it fails.
    return narrow(obj, false);
  }

  private static org.omg.CosEventComm.PullSupplier narrow(org.omg.CORBA.Object obj,
                                                          boolean tryit)
  {
    if (obj == null)
      return null;
    // Objects that already implement the interface need no stub and are returned cast.
    if (obj instanceof org.omg.CosEventComm.PullSupplier)
      return (org.omg.CosEventComm.PullSupplier) obj;
    // bind and read pass true and so skip this check, wrapping any non-null reference.
    if (!tryit && !obj._is_a(id()))
      return null;
    // The new stub shares obj's delegate so calls go to the same target; the object from _this()
    // gets the delegate too and is what the method returns.
    org.omg.CosEventComm._st_PullSupplier result =
        new org.omg.CosEventComm._st_PullSupplier();
    ((org.omg.CORBA.portable.ObjectImpl) result)._set_delegate(
        ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
    ((org.omg.CORBA.portable.ObjectImpl) result._this())._set_delegate(
        ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
    return result._this();

  }

  public static org.omg.CosEventComm.PullSupplier bind(org.omg.CORBA.ORB orb)
  {
    return bind(orb, null, null, null);
  }

  public static org.omg.CosEventComm.PullSupplier bind(org.omg.CORBA.ORB orb,
                                                       String serviceName)
  {
    return bind(orb, serviceName, null, null);
  }

  /**
   * Any ORB that is not a com.valrovio.vbroker.orb.ORB raises BAD_PARAM. Null service name,
   * address and options pass through from the shorter overloads.
   */
  public static org.omg.CosEventComm.PullSupplier bind(org.omg.CORBA.ORB orb,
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
      // Because tryit is true, no _is_a query is made on the bound reference.
      return narrow(objref, true);
    }
    else
      throw new org.omg.CORBA.BAD_PARAM();
  }

  public PullSupplierHelper()
  {
  }

  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any any,
                            org.omg.CosEventComm.PullSupplier s)
  {
    org.omg.CORBA.portable.OutputStream out =
        any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static org.omg.CosEventComm.PullSupplier extract(org.omg.CORBA.Any a)
  {
    if (!a.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE();
    return read(a.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
      _type = _orb().create_interface_tc(id(), "PullSupplier");
    return _type;
  }

  public static String id()
  {
    return "IDL:omg.org/CosEventComm/PullSupplier:1.0";
  }

  public static org.omg.CosEventComm.PullSupplier read(org.omg.CORBA.portable.InputStream istream)
  {
    // Null from the stream stays null; other references are wrapped without checking their type.
    return narrow(istream.read_Object(), true);
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream,
                           org.omg.CosEventComm.PullSupplier s)
  {
    ostream.write_Object(s);
  }

  public static PullSupplier
  unchecked_narrow(org.omg.CORBA.Object val)
  {
    if (val != null)
    {
      try
      {
        // The direct cast covers local implementations; a ClassCastException falls through to stub
        // creation.
        return (PullSupplier)val;
      }
      catch (ClassCastException ex)
      {
        _PullSupplierStub _ob_stub;
        org.omg.CORBA.portable.ObjectImpl _ob_impl;

        // Builds a _PullSupplierStub, not the stub class narrow uses, and makes no _is_a query;
        // val must be an ObjectImpl, or the following cast throws.
        _ob_stub = new _PullSupplierStub();
        _ob_impl = (org.omg.CORBA.portable.ObjectImpl)val;
        _ob_stub._set_delegate(_ob_impl._get_delegate());
        return (PullSupplier)_ob_stub;
      }
    }

    return null;
  }
}
