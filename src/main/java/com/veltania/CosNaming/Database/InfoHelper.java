/*
 * Marshals the Info record (host string, port and imr flag, in that order) through CDR streams and
 * Any values. A struct TypeCode is built once on demand.
 */
package com.veltania.CosNaming.Database;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class InfoHelper {


    /**
     * Round-trips the value through a scratch stream so the Any holds it under the Info TypeCode.
     */
    public static void insert(Any a, Info val) {
        OutputStream out = a.create_output_stream();
        write(out, val);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Raises BAD_OPERATION for an Any of any other type.
     */
    public static Info extract(Any a) {
        if (a.type().equivalent(type()))
            return read(a.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    private static TypeCode typeCode_ = null;

    public static TypeCode type() {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[3];
            // create_string_tc(0) gives an unbounded string type.
            members[0] = new StructMember("host", orb.create_string_tc(0), null);
            members[1] = new StructMember("port", orb.get_primitive_tc(TCKind.tk_ushort), null);
            members[2] = new StructMember("imr", orb.get_primitive_tc(TCKind.tk_boolean), null);
            typeCode_ = orb.create_struct_tc(id(), "Info", members);
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:ooc.com/CosNaming/Database/Info:1.0";
    }

    public static Info read(InputStream is) {
        Info val = new Info();
        val.host = is.read_string();
        // port is an unsigned short held in a Java short. Port 40000 is kept as -25536, and
        // writing it back sends the same 16 bits, which read as 40000.
        val.port = is.read_ushort();
        val.imr = is.read_boolean();
        return val;
    }

    public static void write(OutputStream os, Info val) {
        os.write_string(val.host);
        os.write_ushort(val.port);
        os.write_boolean(val.imr);
    }

}
/*          end class InfoHelper */
