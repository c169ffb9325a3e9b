/*
 * Marshals the Version record, a single string, through CDR streams and into an Any. type() builds
 * the struct TypeCode on its first call and caches it.
 */
package com.veltania.CosNaming.Database;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class VersionHelper {


    /**
     * Writes to a scratch stream, then lets the Any read the value back under the Version
     * TypeCode.
     */
    public static void insert(Any a, Version val) {
        OutputStream out = a.create_output_stream();
        write(out, val);
        a.read_value(out.create_input_stream(), type());
    }

    private static TypeCode typeCode_ = null;

    public static TypeCode type() {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[1];
            // An unbounded string, which is what a bound of 0 gives.
            members[0] = new StructMember("version", orb.create_string_tc(0), null);
            typeCode_ = orb.create_struct_tc(id(), "Version", members);
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:ooc.com/CosNaming/Database/Version:1.0";
    }

    public static Version read(InputStream is) {
        Version val = new Version();
        val.version = is.read_string();
        return val;
    }

    public static void write(OutputStream os, Version val) {
        os.write_string(val.version);
    }

}
/*          end class VersionHelper */
