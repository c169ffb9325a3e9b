/*
 * Marshals an array of ExtendedBinding as a CDR sequence: an unsigned long count, then each
 * element through ExtendedBindingHelper.
 */
package com.veltania.CosNaming.OBNamingContextPackage;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class ExtendedBindingListHelper {


    public static String id() {
        return "IDL:ooc.com/CosNaming/OBNamingContext/ExtendedBindingList:1.0";
    }

    public static ExtendedBinding[] read(InputStream is) {
        // A count of 2 makes an array of 2 and reads two elements. A count of 2^31 or more becomes
        // a negative int, for which array creation throws NegativeArraySizeException.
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
