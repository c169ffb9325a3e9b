// Stand-in for the 002/003 parts' ORB implementation class, written for this project on
// top of JacORB: option parsing, the live properties, the logger, and the initial
// references JacORB lacks.
package com.veltania.OBCORBA;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;

import com.veltania.OB.Logger;

public abstract class ORB_impl extends stubs.orb.ForwardingORB
{
    private Properties properties_ = new Properties();
    private Logger logger_ = new com.veltania.OB.Logger_impl();
    private com.veltania.OB.BootManager bootManager_;
    private com.veltania.OCI.Current ociCurrent_;

    /**
     * Moves the ORB options out of args into props: -ORBInitRef NAME=REF as
     * ooc.orb.service.NAME, any other -ORBname value as ooc.orb.name and -OAname
     * value as ooc.orb.oa.name.
     * Returns the arguments left.
     */
    public static String[] ParseArgs(String[] args, Properties props, Logger logger)
    {
        if (logger == null)
            logger = new com.veltania.OB.Logger_impl();
        ArrayList<String> rest = new ArrayList<String>();
        for (int i = 0; i < args.length; i++)
        {
            String arg = args[i];
            boolean orbOption = arg.startsWith("-ORB") && arg.length() > 4;
            boolean oaOption = arg.startsWith("-OA") && arg.length() > 3;
            if (!orbOption && !oaOption)
            {
                rest.add(arg);
                continue;
            }
            if (i + 1 >= args.length)
            {
                logger.error("argument expected for `" + arg + "'");
                throw new org.omg.CORBA.BAD_PARAM("argument expected for `" + arg + "'");
            }
            String value = args[++i];
            if (arg.equals("-ORBInitRef"))
            {
                int eq = value.indexOf('=');
                if (eq <= 0)
                {
                    logger.error("invalid value for -ORBInitRef: `" + value + "'");
                    throw new org.omg.CORBA.BAD_PARAM("invalid value for -ORBInitRef");
                }
                props.put("ooc.orb.service." + value.substring(0, eq), value.substring(eq + 1));
            }
            else if (orbOption)
                props.put("ooc.orb." + arg.substring(4), value);
            else
                props.put("ooc.orb.oa." + arg.substring(3), value);
        }
        return rest.toArray(new String[rest.size()]);
    }

    /** Keeps props as the live properties and gives their ooc.orb.* settings to JacORB. */
    protected void set_parameters(String[] args, Properties props)
    {
        if (props != null)
            properties_ = props;
        Properties jacorb = new Properties();
        jacorb.putAll(properties_);
        Enumeration keys = properties_.propertyNames();
        while (keys.hasMoreElements())
        {
            String key = (String)keys.nextElement();
            String value = properties_.getProperty(key);
            if (key.startsWith("ooc.orb.service."))
                jacorb.put("ORBInitRef." + key.substring(16), value);
            else if (key.equals("ooc.orb.oa.port"))
                jacorb.put("OAPort", value);
            else if (key.equals("ooc.orb.oa.host"))
                jacorb.put("OAIAddr", value);
        }
        if (jacorb.getProperty("jacorb.implname") == null)
            jacorb.put("jacorb.implname", "veltania");
        super.set_parameters(args, jacorb);
        ociCurrent_ = new com.veltania.OCI.Current_impl(real());
    }

    public Properties properties()
    {
        return properties_;
    }

    public Logger logger()
    {
        return logger_;
    }

    public org.omg.CORBA.Object resolve_initial_references(String name)
        throws org.omg.CORBA.ORBPackage.InvalidName
    {
        if (name.equals("BootManager"))
        {
            synchronized (this)
            {
                if (bootManager_ == null)
                    bootManager_ = new com.veltania.OB.BootManager_impl(real());
                return bootManager_;
            }
        }
        if (name.equals("OCICurrent"))
            return ociCurrent_;
        return super.resolve_initial_references(name);
    }
}
