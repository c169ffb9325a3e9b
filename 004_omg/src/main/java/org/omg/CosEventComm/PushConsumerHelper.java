package org.omg.CosEventComm;

public final class PushConsumerHelper
{

    private static org.omg.CORBA.TypeCode typeCode_;

    public static void
    insert(org.omg.CORBA.Any any, PushConsumer val)
    {
        any.insert_Object(val, type());
    }

    public static PushConsumer
    extract(org.omg.CORBA.Any any)
    {
        if (any.type().equivalent(type()))
        {
            return narrow(any.extract_Object());
        }

        throw new org.omg.CORBA.BAD_OPERATION();
    }

    public static org.omg.CORBA.TypeCode
    type()
    {
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB orb;
            orb = org.omg.CORBA.ORB.init();
            typeCode_ = orb.create_interface_tc(id(), "PushConsumer");
        }

        return typeCode_;
    }

    public static String
    id()
    {
        return "IDL:omg.org/CosEventComm/PushConsumer:1.0";
    }

    public static PushConsumer
    read(org.omg.CORBA.portable.InputStream in)
    {
        org.omg.CORBA.Object _ob_v = in.read_Object();

        try
        {
            return (PushConsumer)_ob_v;
        }
        catch (ClassCastException ex)
        {
            _PushConsumerStub _ob_stub;
            org.omg.CORBA.portable.ObjectImpl _ob_impl;

            _ob_impl = (org.omg.CORBA.portable.ObjectImpl)_ob_v;
            _ob_stub = new _PushConsumerStub();
            _ob_stub._set_delegate(_ob_impl._get_delegate());
            return (PushConsumer)_ob_stub;
        }
    }

    public static void
    write(org.omg.CORBA.portable.OutputStream out, PushConsumer val)
    {
        out.write_Object(val);
    }

    public static PushConsumer
    narrow(org.omg.CORBA.Object val)
    {
        if (val != null)
        {
            try
            {
                return (PushConsumer) val;
            }
            catch (ClassCastException ex)
            {
                if (val._is_a(id()))
                {
                    _PushConsumerStub _ob_stub;
                    org.omg.CORBA.portable.ObjectImpl _ob_impl;

                    _ob_stub = new _PushConsumerStub();
                    _ob_impl = (org.omg.CORBA.portable.ObjectImpl)val;
                    _ob_stub._set_delegate(_ob_impl._get_delegate());
                    return _ob_stub;
                }
                else
                {
                    throw new org.omg.CORBA.BAD_PARAM();
                }
            }
        }

        return null;
    }

    public static PushConsumer
    unchecked_narrow(org.omg.CORBA.Object val)
    {
        if (val != null)
        {
            try
            {
                return (PushConsumer)val;
            }
            catch (ClassCastException ex)
            {
                _PushConsumerStub _ob_stub;
                org.omg.CORBA.portable.ObjectImpl _ob_impl;

                _ob_stub = new _PushConsumerStub();
                _ob_impl = (org.omg.CORBA.portable.ObjectImpl)val;
                _ob_stub._set_delegate(_ob_impl._get_delegate());
               return (PushConsumer)_ob_stub;
            }
        }

        return null;
    }

}
