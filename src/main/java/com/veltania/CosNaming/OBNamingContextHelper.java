/*
 * Converts between generic CORBA values and OBNamingContext references with the repository ID
 * returned by id(): inserting into and extracting from an Any, marshalling on portable streams,
 * and narrowing. When an object is not already an OBNamingContext, read and both narrow methods
 * wrap its delegate in a new _OBNamingContextStub.
 */
package com.veltania.CosNaming;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class OBNamingContextHelper {


    public static void insert(Any a, OBNamingContext val) {
        a.insert_Object(val, type());
    }

    public static OBNamingContext extract(Any a) {
        // Only an Any whose type is equivalent to this interface's TypeCode is accepted; any other
        // throws BAD_OPERATION.
        if (a.type().equivalent(type()))
            return narrow(a.extract_Object());
        else
            throw new BAD_OPERATION();
    }

    private static TypeCode typeCode_ = null;

    public static TypeCode type() {
        // Built once from the singleton ORB and cached; the null check is not synchronized.
        if (typeCode_ == null)
            typeCode_ = ORB.init().create_interface_tc(id(), "OBNamingContext");
            return typeCode_;
    }

    public static String id() {
        return "IDL:ooc.com/CosNaming/OBNamingContext:1.0";
    }

    public static OBNamingContext read(InputStream is) {
        OBNamingContext result = null;
        org.omg.CORBA.Object obj = is.read_Object();
        // A null reference read from the stream is returned as null.
        if (obj != null) {
            if (obj instanceof OBNamingContext)
                result = (OBNamingContext) obj;
            else {
                ObjectImpl objImpl = (ObjectImpl) obj;
                _OBNamingContextStub stub = new _OBNamingContextStub();
                stub._set_delegate(objImpl._get_delegate());
                result = (OBNamingContext) stub;
            }
        }
        return result;
    }

    public static void write(OutputStream os, OBNamingContext val) {
        os.write_Object(val);
    }

    public static OBNamingContext narrow(org.omg.CORBA.Object obj) {

        if (obj == null)
            return null;
        else if (obj instanceof OBNamingContext)
            return (OBNamingContext) obj;
        else if (obj._is_a(id())) {
            _OBNamingContextStub stub = new _OBNamingContextStub();
            stub._set_delegate(((ObjectImpl) obj)._get_delegate());
            return stub;
        }
        else
            throw new BAD_PARAM();
    }

    public static OBNamingContext unchecked_narrow(
        org.omg.CORBA.Object obj
    ) {
        if (obj == null)
            return null;
        else if (obj instanceof OBNamingContext)
            return (OBNamingContext) obj;
        else {
            _OBNamingContextStub stub = new _OBNamingContextStub();
            stub._set_delegate(((ObjectImpl) obj)._get_delegate());
            return stub;
        }
    }

}
/*          end class OBNamingContextHelper */
