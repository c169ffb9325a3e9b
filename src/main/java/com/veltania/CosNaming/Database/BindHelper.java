/*
 * Marshals the Bind journal record. write and read move its five fields through a CDR stream in
 * the fixed order rebind, key, name, type, timestamp, and type() builds the matching struct
 * TypeCode once. insert and extract wrap these to move a Bind in and out of an Any. All three must
 * keep the same field order, or records written by one cannot be read by another.
 */
package com.veltania.CosNaming.Database;

import com.veltania.CosNaming.OBNamingContextPackage.BindingUnionHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CosNaming.NameHelper;
import org.omg.PortableServer.ObjectIdHelper;

public final class BindHelper {


    /**
     * Writes the value to a scratch stream taken from the Any, then has the Any read it back
     * tagged with the Bind TypeCode.
     */
    public static void insert(Any a, Bind val) {
        OutputStream out = a.create_output_stream();
        write(out, val);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Only an Any whose TypeCode is equivalent to Bind's is decoded; any other raises
     * BAD_OPERATION.
     */
    public static Bind extract(Any a) {
        if (a.type().equivalent(type()))
            return read(a.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    /**
     * Built on the first call to type() and reused after that.
     */
    private static TypeCode typeCode_ = null;

    public static TypeCode type() {
        if (typeCode_ == null) {
            // The no-argument ORB.init() returns the singleton ORB, which is enough for creating
            // TypeCodes.
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[5];
            members[0] = new StructMember("rebind", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[1] = new StructMember("key", ObjectIdHelper.type(), null);
            members[2] = new StructMember("name", NameHelper.type(), null);
            members[3] = new StructMember("type", BindingUnionHelper.type(), null);
            // timestamp is an unsigned long on the wire but a Java int here. The 32 bits are kept
            // as they are, so a value of 2^31 or more reads back negative.
            members[4] = new StructMember("timestamp", orb.get_primitive_tc(TCKind.tk_ulong), null);
            typeCode_ = orb.create_struct_tc(id(), "Bind", members);
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:ooc.com/CosNaming/Database/Bind:1.0";
    }

    public static Bind read(InputStream is) {
        Bind val = new Bind();
        val.rebind = is.read_boolean();
        val.key = ObjectIdHelper.read(is);
        val.name = NameHelper.read(is);
        val.type = BindingUnionHelper.read(is);
        val.timestamp = is.read_ulong();
        return val;
    }

    public static void write(OutputStream os, Bind val) {
        os.write_boolean(val.rebind);
        ObjectIdHelper.write(os, val.key);
        NameHelper.write(os, val.name);
        BindingUnionHelper.write(os, val.type);
        os.write_ulong(val.timestamp);
    }

}
/*          end class BindHelper */
