/*
 * Command-line tool that reaches the untyped or typed event channel factory through its initial
 * reference and runs one command on it: create or destroy a named channel, list channels, or shut
 * the service down. main sets the ORB classes in the system properties, passes the arguments
 * through ORB_impl.ParseArgs, initialises the ORB and calls run, then destroys the ORB and exits
 * with run's status. Any exception along the way makes the status 1. run first consumes leading
 * dash options, then treats the next argument as the command.
 */
package com.veltania.CosEvent;

import com.veltania.OBCORBA.ORB_impl;
import com.veltania.OBEventChannelFactory.ChannelAlreadyExists;
import com.veltania.OBEventChannelFactory.ChannelNotAvailable;
import com.veltania.OBEventChannelFactory.EventChannelFactoryHelper;
import com.veltania.OBEventChannelFactory.EventChannelFactoryOperations;
import com.veltania.OBTypedEventChannelFactory.TypedEventChannelFactoryHelper;
import com.veltania.OBTypedEventChannelFactory.TypedEventChannelFactoryOperations;

import java.util.Properties;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.TRANSIENT;
import org.omg.CORBA.UserException;
import org.omg.PortableServer.POAHelper;

final class EventAdmin
{
    static final String progName = "com.veltania.CosEvent.EventAdmin";

    private static void usage()
    {
	System.err.println
	    (
	     "Usage:\n" +
	     progName + " [options] command\n" +
	     "\n" +
	     "Options:\n" +
	     "-h, --help             Show this message.\n" +
	     "-v, --version          Show version number.\n" +
	     "-t, --typed-service    Admin for typed event service.\n" +
	     "-u, --untyped-service  Admin for untyped event service [default].\n" +
	     "\n" +
	     "Commands:\n" +
	     "create channel-id      Create a new event channel.\n" +
	     "destroy channel-id     Destroy an event channel.\n" +
	     "list                   Show the active event channels.\n" +
	     "shutdown               Terminate the event service.\n"
	     );
    }

    static int run(ORB orb, String[] args)
	throws UserException
    {
	boolean typed = false;

	POAHelper.narrow
	    (orb.resolve_initial_references("RootPOA"));
	
	int i;
	// Options are read until the first argument not starting with '-'; after the loop i indexes
	// the command, e.g. for "-t create ch1" i is 1.
	for (i = 0; i < args.length; ++i)
	{
	    if (args[i].charAt(0) != '-')
		break;

	    if (args[i].equals("--help") || args[i].equals("-h"))
	    {
		usage();
		return 0;
	    }
	    else if (args[i].equals("--version") || args[i].equals("-v"))
	    {
		System.err.println("ORBacus Event Service 4.0.5");
		return 0;
	    }
	    else if (args[i].equals("--untyped-service") || args[i].equals("-u"))
	    {
		// Untyped is already the default, so this option changes nothing.
		continue;
	    }
	    else if (args[i].equals("--typed-service") || args[i].equals("-t"))
	    {
		typed = true;
		continue;
	    }
	    else
	    {
		System.err.println(progName + ": unknown option `" + args[i] + "'\n");
		usage();
		return 1;
	    }
	}

	// No argument is left for a command, so usage is printed and the status is 1.
	if (i == args.length)
	{
	    usage();
	    return 1;
	}

	String eventService;
	if (typed)
	    eventService = "TypedEventChannelFactory";
	else
	    eventService = "EventChannelFactory";

	org.omg.CORBA.Object obj = null;
	try
	{
	    // An InvalidName is swallowed so that a missing reference is reported by the null check
	    // below with a readable message.
	    obj = orb.resolve_initial_references(eventService);
	}
	catch (InvalidName ex)
	{
	}

	if (obj == null)
	{
	    System.err.println("No `" + eventService + "' initial reference.");
	    return 1;
	}

	if (typed)
	{
	    TypedEventChannelFactoryOperations factory = null;
	    try
	    {
		// narrow signals a reference of the wrong type with BAD_PARAM; like a null result, it ends
		// in the "invalid" message and status 1.
		factory = TypedEventChannelFactoryHelper.narrow(obj);
	    }
	    catch (BAD_PARAM ex)
	    {
	    }

	    if (factory == null)
	    {
		System.err.println("`" + eventService + "' initial reference is invalid.");
		return 1;
	    }
		
	    // create and destroy need the channel id after the command, hence i + 1 < args.length; a
	    // bare "create" falls to the usage branch.
	    if (i + 1 < args.length && args[i].equals("create"))
	    {
		try
		{
		    factory.create_channel(args[i + 1]);
		}
		catch (ChannelAlreadyExists ex)
		{
		    System.err.println("Channel `" + args[i + 1] + "' already exists");
		    return 1;
		}
	    }
	    else if (i + 1 < args.length && args[i].equals("destroy"))
	    {
		try
		{
		    factory.get_channel_by_id(args[i + 1]).destroy();
		}
		catch (ChannelNotAvailable ex)
		{
		    System.err.println("Channel `" + args[i + 1] + "' not found");
		    return 1;
		}
	    }
	    else if (i < args.length && args[i].equals("list"))
	    {
		String[] channels = factory.get_channels();
		// With no channels the message is printed and control falls through to the final return 0,
		// so an empty list still counts as success.
		if (channels.length == 0)
		{
		    System.err.println("No active channels");
		}
		else
		{
		    for (int j = 0; j < channels.length; ++j)
			System.out.println(channels[j]);
		    return 0;
		}
	    }
	    else if (i < args.length && args[i].equals("shutdown"))
	    {
		try
		{
		    // A TRANSIENT raised by the shutdown call is ignored, and the command still ends with
		    // status 0.
		    factory.shutdown();
		}
		catch (TRANSIENT ex)
		{
		}
	    }
	    else
	    {
		// An unknown command, or create/destroy without an id, prints usage yet returns 0 at the
		// end of run.
		usage();
	    }
	}
	else
	{
	    // Same command handling as the typed branch, against the untyped factory interface.
	    EventChannelFactoryOperations factory = null;
	    try
	    {
		factory = EventChannelFactoryHelper.narrow(obj);
	    }
	    catch (BAD_PARAM ex)
	    {
	    }

	    if (factory == null)
	    {
		System.err.println("`" + eventService + "' initial reference is invalid.");
		return 1;
	    }

	    if (i + 1 < args.length && args[i].equals("create"))
	    {
		try
		{
		    factory.create_channel(args[i + 1]);
		}
		catch (ChannelAlreadyExists ex)
		{
		    System.err.println("Channel `" + args[i + 1] + "' already exists");
		    return 1;
		}
	    }
	    else if (i + 1 < args.length && args[i].equals("destroy"))
	    {
		try
		{
		    factory.get_channel_by_id(args[i + 1]).destroy();
		}
		catch (ChannelNotAvailable ex)
		{
		    System.err.println("Channel `" + args[i + 1] + "' not found");
		    return 1;
		}
	    }
	    else if (i < args.length && args[i].equals("list"))
	    {
		String[] channels = factory.get_channels();
		if (channels.length == 0)
		{
		    System.out.println("No active channels");
		}
		else
		{
		    for (int j = 0; j < channels.length; ++j)
			System.out.println(channels[j]);
		    return 0;
		}
	    }
	    else if (i < args.length && args[i].equals("shutdown"))
	    {
		try
		{
		    factory.shutdown();
		}
		catch (TRANSIENT ex)
		{
		}
	    }
	    else
	    {
		usage();
	    }
	}

	return 0;
    }

    public static void main(String[] args)
    {
	ORB orb = null;
	int status = 0;

	Properties props = System.getProperties();
	props.put("org.omg.CORBA.ORBClass", "com.veltania.CORBA.ORB");
	props.put("org.omg.CORBA.ORBSingletonClass", "com.veltania.CORBA.ORBSingleton");

	try
	{
	    // The argument array returned by ParseArgs, not the original, is what ORB.init and run
	    // see.
	    args = ORB_impl.ParseArgs(args, props, null);
	    orb = ORB.init(args, props);

	    status = run(orb, args);
	}
	catch (Exception ex)
	{
	    ex.printStackTrace();
	    status = 1;
	}

	// The ORB is destroyed even after a failure in run, and a failure while destroying it also
	// sets the exit status to 1.
	if (orb != null)
	{
	    try
	    {
		orb.destroy();
	    }
	    catch (Exception ex)
	    {
		System.err.println(ex.getMessage());
		ex.printStackTrace();
		status = 1;
	    }
	}
	
	System.exit(status);
    }
}
