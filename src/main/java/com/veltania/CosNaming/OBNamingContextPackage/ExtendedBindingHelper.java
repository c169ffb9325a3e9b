/*
 * Marshals ExtendedBinding as name, bound reference and timestamp, in that order. The name goes
 * through NameHelper, the reference through BindingUnionHelper, and the timestamp as an unsigned
 * long. type() nests their TypeCodes into a struct TypeCode built once.
 */
package com.veltania.CosNaming.OBNamingContextPackage;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CosNaming.NameHelper;

public final class ExtendedBindingHelper {


    private static TypeCode typeCode_ = null;

    public static TypeCode type() {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[3];
            members[0] = new StructMember("binding_name", NameHelper.type(), null);
            // Reuses the union TypeCode, so bound_obj is described with its discriminator and both
            // branches.
            members[1] = new StructMember("bound_obj", BindingUnionHelper.type(), null);
            members[2] = new StructMember("timestamp",
                                          orb.get_primitive_tc(TCKind.tk_ulong), null);
            typeCode_ = orb.create_struct_tc(id(), "ExtendedBinding", members);
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:ooc.com/CosNaming/OBNamingContext/ExtendedBinding:1.0";
    }

    public static ExtendedBinding read(InputStream is) {
        ExtendedBinding val = new ExtendedBinding();
        val.binding_name = NameHelper.read(is);
        val.bound_obj = BindingUnionHelper.read(is);
        // Unsigned on the wire, so times from 2^31 seconds onward read back as negative ints.
        val.timestamp = is.read_ulong();
        return val;
    }

    public static void write(OutputStream os, ExtendedBinding val) {
        NameHelper.write(os, val.binding_name);
        BindingUnionHelper.write(os, val.bound_obj);
        os.write_ulong(val.timestamp);
    }

}
/*          end class ExtendedBindingHelper */
