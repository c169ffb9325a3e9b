package com.veltania.CosNaming.OBNamingContextPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class ExtendedBindingListHelper {


    public static void insert(Any a, ExtendedBinding[] val) {
        OutputStream out = a.create_output_stream();
        write(out, val);
        a.read_value(out.create_input_stream(), type());
    }

    public static ExtendedBinding[] extract(Any a) {
        if (a.type().equivalent(type()))
            return read(a.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    private static TypeCode typeCode_ = null;

    public static TypeCode type() {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            typeCode_ = orb.create_alias_tc(id(), "ExtendedBindingList",
                orb.create_sequence_tc(0, ExtendedBindingHelper.type()));
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:ooc.com/CosNaming/OBNamingContext/ExtendedBindingList:1.0";
    }

    public static ExtendedBinding[] read(InputStream is) {
        int len = is.read_ulong();
        ExtendedBinding[] val = new ExtendedBinding[len];
        for (int i = 0; i < len; i++)
            val[i] = ExtendedBindingHelper.read(is);
        return val;
    }

    public static void write(OutputStream os, ExtendedBinding[] val) {
        os.write_ulong(val.length);
        for (int i = 0; i < val.length; i++)
            ExtendedBindingHelper.write(os, val[i]);
    }

}
/*          end class ExtendedBindingListHelper */
