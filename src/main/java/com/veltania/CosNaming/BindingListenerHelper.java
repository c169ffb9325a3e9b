/*
 * Converts between CORBA object references and BindingListener. read and write go through stream
 * object references. narrow checks the type with _is_a, while unchecked_narrow skips that check.
 * Both narrows, and read, return a local BindingListener as it is; any other object is wrapped in
 * a new stub that shares its delegate.
 */
package com.veltania.CosNaming;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class BindingListenerHelper {


    public static String id() {
        // This repository id is what narrow asks _is_a about.
        return "IDL:ooc.com/CosNaming/BindingListener:1.0";
    }

    public static BindingListener read(InputStream is) {
        BindingListener result = null;
        org.omg.CORBA.Object obj = is.read_Object();
        if (obj != null) {
            // A reference that already is a BindingListener is used as it is; otherwise a stub
            // sharing its delegate is made.
            if (obj instanceof BindingListener)
                result = (BindingListener) obj;
            else {
                ObjectImpl objImpl = (ObjectImpl) obj;
                _BindingListenerStub stub = new _BindingListenerStub();
                stub._set_delegate(objImpl._get_delegate());
                result = (BindingListener) stub;
            }
        }
        return result;
    }

    public static void write(OutputStream os, BindingListener val) {
        os.write_Object(val);
    }

    /**
     * null gives null, a mismatching type gives BAD_PARAM, and otherwise the result is the object
     * itself or a stub sharing its delegate.
     */
    public static BindingListener narrow(org.omg.CORBA.Object obj) {

        if (obj == null)
            return null;
        else if (obj instanceof BindingListener)
            return (BindingListener) obj;
        else if (obj._is_a(id())) {
            _BindingListenerStub stub = new _BindingListenerStub();
            stub._set_delegate(((ObjectImpl) obj)._get_delegate());
            return stub;
        }
        else
            throw new BAD_PARAM();
    }

    /**
     * Skips the _is_a check, so no remote call is made and a wrong type shows up only when a
     * listener operation is called.
     */
    public static BindingListener unchecked_narrow(
        org.omg.CORBA.Object obj
    ) {
        if (obj == null)
            return null;
        else if (obj instanceof BindingListener)
            return (BindingListener) obj;
        else {
            _BindingListenerStub stub = new _BindingListenerStub();
            stub._set_delegate(((ObjectImpl) obj)._get_delegate());
            return stub;
        }
    }

}
/*          end class BindingListenerHelper */
