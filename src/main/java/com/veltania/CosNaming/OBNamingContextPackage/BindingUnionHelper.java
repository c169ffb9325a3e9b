/*
 * Marshals BindingUnion, a union whose BindingType discriminator selects the branch: ncontext
 * carries a NamingContext reference and nobject a plain object reference. write sends the
 * discriminator first and then the branch value, and read takes them back in that order. type()
 * builds the union TypeCode once, with one member per label.
 */
package com.veltania.CosNaming.OBNamingContextPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CosNaming.BindingType;
import org.omg.CosNaming.BindingTypeHelper;
import org.omg.CosNaming.NamingContextHelper;

public final class BindingUnionHelper {


    private static TypeCode typeCode_ = null;

    public static TypeCode type() {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            UnionMember[] members = new UnionMember[2];
            // Each member gets its own Any holding its discriminator label; the second member
            // creates a fresh Any instead of reusing the first.
            Any label = orb.create_any();
            BindingTypeHelper.insert(label, BindingType.nobject);
            members[0] = new UnionMember("obj", label,
                orb.create_interface_tc("IDL:omg.org/CORBA/Object:1.0", "Object"), null);
            label = orb.create_any();
            BindingTypeHelper.insert(label, BindingType.ncontext);
            members[1] = new UnionMember("nc", label, NamingContextHelper.type(), null);
            typeCode_ = orb.create_union_tc(id(), "BindingUnion",
                                            BindingTypeHelper.type(), members);
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:ooc.com/CosNaming/OBNamingContext/BindingUnion:1.0";
    }

    /**
     * Any discriminator other than ncontext is read as an object reference. That covers nobject,
     * the only other BindingType value.
     */
    public static BindingUnion read(InputStream is) {
        BindingUnion val = new BindingUnion();
        BindingType disc = BindingTypeHelper.read(is);
        if (disc.value() == BindingType._ncontext)
            val.nc(NamingContextHelper.read(is));
        else
            val.obj(is.read_Object());
        return val;
    }

    public static void write(OutputStream os, BindingUnion val) {
        BindingTypeHelper.write(os, val.discriminator());
        // Must choose the branch the same way read does, or the stream is misread.
        if (val.discriminator().value() == BindingType._ncontext)
            NamingContextHelper.write(os, val.nc());
        else
            os.write_Object(val.obj());
    }

}
/*          end class BindingUnionHelper */
