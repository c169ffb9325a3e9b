/*
 * Converts between generic CORBA object references and the PushSupplier interface, and moves such
 * references through streams and Any values. narrow, read and bind all end in the private narrow.
 * That method either returns the object cast directly or wraps its delegate in a new
 * _st_PushSupplier client stub. read and bind force that wrap without asking the remote object for
 * its type. insert and extract pair write and read with type(), whose TypeCode is built once on
 * first use and kept in _type.
 */
package org.omg.CosEventComm;

public abstract class PushSupplierHelper
{
    /**
     * Cached interface TypeCode, null until type() first runs and reused by every later insert and
     * extract.
     */
    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CosEventComm.PushSupplier narrow(org.omg.CORBA.Object o)
    {
        return narrow(o, false);
    }

    /**
     * Returns null for null input, and an object that already implements PushSupplier is returned
     * as it is. Otherwise, unless forceNarrow is set, a remote _is_a check against id() must pass
     * or null is returned. The new stub then shares the original reference's delegate, so calls on
     * it travel over that same binding.
     */
    private static org.omg.CosEventComm.PushSupplier narrow(org.omg.CORBA.Object o, boolean forceNarrow)
    {
        if (o == null)
            return null;
    
        try {
            return (org.omg.CosEventComm.PushSupplier)o;
        } catch (ClassCastException ex) {}
        
        if (!forceNarrow && !o._is_a(id()))
            return null;
    
        org.omg.CosEventComm._st_PushSupplier offstub = new org.omg.CosEventComm._st_PushSupplier();

        org.omg.CORBA.portable.Delegate del = ((org.omg.CORBA.portable.ObjectImpl)o)._get_delegate();
        ((org.omg.CORBA.portable.ObjectImpl)offstub)._set_delegate(del);

        ((org.omg.CORBA.portable.ObjectImpl)offstub._this())._set_delegate(del);

        return offstub._this();
    }

    public static org.omg.CosEventComm.PushSupplier bind(org.omg.CORBA.ORB o)
    {
        return bind(o, null, null, null);
    }

    public static org.omg.CosEventComm.PushSupplier bind(org.omg.CORBA.ORB orb, String name)
    {
        return bind(orb, name, null, null);
    }

    public static org.omg.CosEventComm.PushSupplier bind(org.omg.CORBA.ORB orb, String name, String host, 
						         org.omg.CORBA.BindOptions bo)
    {
        // Binding is only possible through the ORB subclass that offers bind; any other ORB gets
        // BAD_PARAM. The bound object is force-narrowed, so no extra _is_a round trip is made.
        if (orb instanceof com.valrovio.vbroker.orb.ORB)
            return narrow(((com.valrovio.vbroker.orb.ORB)orb).bind(id(), name, host, bo), true);
        else throw new org.omg.CORBA.BAD_PARAM();
    }

    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static org.omg.CosEventComm.PushSupplier read(org.omg.CORBA.portable.InputStream is)
    {
        return narrow(is.read_Object(), true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, org.omg.CosEventComm.PushSupplier val)
    {
        os.write_Object(val);
    }

    public static void insert(org.omg.CORBA.Any a, org.omg.CosEventComm.PushSupplier val)
    {
        org.omg.CORBA.portable.OutputStream o = a.create_output_stream();

	write(o, val);

	// Reads the bytes just written back into the Any together with the PushSupplier TypeCode, so
	// the Any carries both the reference and its type.
	a.read_value(o.create_input_stream(), type());
    }

    public static org.omg.CosEventComm.PushSupplier extract(org.omg.CORBA.Any a)
    {
        // An Any whose TypeCode differs from type() is rejected with BAD_TYPECODE before anything
        // is read.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE();

        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            _type = _orb().create_interface_tc(id(), "PushSupplier");
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:omg.org/CosEventComm/PushSupplier:1.0";
    }

    /**
     * Like narrow but never asks the remote object for its type. A reference that is not already a
     * PushSupplier is wrapped in a _PushSupplierStub sharing its delegate, and null yields null.
     */
    public static PushSupplier
    unchecked_narrow(org.omg.CORBA.Object val)
    {
        if (val != null)
        {
            try
            {
                return (PushSupplier)val;
            }
            catch (ClassCastException ex)
            {
                _PushSupplierStub _ob_stub;
                org.omg.CORBA.portable.ObjectImpl _ob_impl;

                _ob_stub = new _PushSupplierStub();
                _ob_impl = (org.omg.CORBA.portable.ObjectImpl)val;
                _ob_stub._set_delegate(_ob_impl._get_delegate());
               return (PushSupplier)_ob_stub;
            }
        }

        return null;
    }
}
