/*
 * Marshals the Unbind record: the context's object id key, then the unbound name as a sequence of
 * name components. read, write and type() share that order.
 */
package com.veltania.CosNaming.Database;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CosNaming.NameHelper;
import org.omg.PortableServer.ObjectIdHelper;

public final class UnbindHelper {


    /**
     * Writes to a scratch stream, then has the Any read the value back under the Unbind TypeCode.
     */
    public static void insert(Any a, Unbind val) {
        OutputStream out = a.create_output_stream();
        write(out, val);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Any TypeCode not equivalent to Unbind's raises BAD_OPERATION.
     */
    public static Unbind extract(Any a) {
        if (a.type().equivalent(type()))
            return read(a.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    /**
     * Built on the first type() call and kept.
     */
    private static TypeCode typeCode_ = null;

    public static TypeCode type() {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[2];
            members[0] = new StructMember("key", ObjectIdHelper.type(), null);
            members[1] = new StructMember("name", NameHelper.type(), null);
            typeCode_ = orb.create_struct_tc(id(), "Unbind", members);
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:ooc.com/CosNaming/Database/Unbind:1.0";
    }

    public static Unbind read(InputStream is) {
        Unbind val = new Unbind();
        val.key = ObjectIdHelper.read(is);
        // The name is read as a whole sequence, so a multi-component name keeps all its
        // components.
        val.name = NameHelper.read(is);
        return val;
    }

    public static void write(OutputStream os, Unbind val) {
        ObjectIdHelper.write(os, val.key);
        NameHelper.write(os, val.name);
    }

}
/*          end class UnbindHelper */
