package com.veltania.Util.CORBA;

import com.veltania.OBCORBA.ORB_impl;

import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StringSeqHolder;

/**
  * Creates the ORB of an application.
  */
public final class ORBManager {
    /**
      * Moves the ORB options (-ORB..., -OA...) out of args.value into props
      * and creates the ORB with them. args.value is left holding the
      * arguments that are not ORB options.
      */
    public static ORB init(StringSeqHolder args, Properties props) {
        args.value = ORB_impl.ParseArgs(args.value, props, null);
        return ORB.init(args.value, props);
    }
}
