/*
 * Command-line entry point that starts an event service over CORBA. main sets the ORB class
 * properties, parses ORB arguments, applies ooc.event.port and ooc.event.typed_service, forces the
 * threaded concurrency model and then calls run. run reads the remaining options, creates a
 * persistent user-id POA, builds either the untyped or the typed service and activates the POA
 * manager. It then creates a default channel, binds the factory and the channel in the boot
 * manager, optionally prints the channel's IOR and blocks in orb.run. main destroys the ORB
 * afterwards and exits with run's status, or 1 on any exception.
 */
package com.veltania.CosEvent;

import com.veltania.OB.Assert;
import com.veltania.OB.BootManagerHelper;
import com.veltania.OB.BootManagerOperations;
import com.veltania.OB.BootManagerPackage.AlreadyExists;
import com.veltania.OBCORBA.ORB_impl;
import com.veltania.OBEventChannelFactory.ChannelAlreadyExists;
import com.veltania.OBEventChannelFactory.EventChannelFactory;
import com.veltania.OBTypedEventChannelFactory.TypedEventChannelFactory;

import java.util.Enumeration;
import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.Policy;
import org.omg.CosEventChannelAdmin.EventChannel;
import org.omg.CosTypedEventChannelAdmin.TypedEventChannel;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManager;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.POAPackage.WrongPolicy;

public final class Server {
    static void usage(String programName)
    {
	System.err.println("Usage:");
	System.err.println(programName +" [options]\n" +
			   "\n" +
			   "Options:\n" +
			   "-h, --help             " +
			   "Show this message.\n" +
			   "-v, --version          " +
			   "Show Event Service version.\n" +
			   "-i, --ior              " +
			   "Print IOR on standard output.\n" +
			   "-t, --typed-service    " +
			   "Run typed event service.\n" +
			   "-u, --untyped-service  " +
			   "Run untyped event service [default].\n");
    }
    
    static int run(ORB orb, String[] args, boolean isTypedService)
    {
	String programName = "com.veltania.CosEvent.Server";

	BootManagerOperations bm = null;
	POA poa;

	org.omg.CORBA.Object obj;
	try {
	    obj = orb.resolve_initial_references("RootPOA");
	} catch (InvalidName ex) {
	    throw new RuntimeException();
	}

	POA rootPOA = POAHelper.narrow(obj);
	POAManager poaManager = rootPOA.the_POAManager();
	
	boolean printIOR = false;
 	int i;
 	// Options are read only while arguments start with '-', so the first non-option ends the scan.
 	// A later -t or -u overrides an earlier one and also the value passed in from the
 	// ooc.event.typed_service property.
 	for (i = 0; i < args.length && args[i].startsWith("-"); i++) {
	    if (args[i].equals("--help") || args[i].equals("-h")) {
		usage(programName);
		return 0;
	    } else if (args[i].equals("--version") || args[i].equals("-v")) {
		System.err.println("ORBacus Event Service 4.0.5");
		return 0;
	    } else if (args[i].equals("--ior") || args[i].equals("-i")) {
		printIOR = true;
	    } else if (args[i].equals("--typed-service") || args[i].equals("-t")) {
		isTypedService = true;
	    } else if (args[i].equals("--untyped-service") || args[i].equals("-u")) {
		isTypedService = false;
	    } else {
		System.out.println(programName + ": unknown option `" +
				   args[i] + "'\n");
		usage(programName);
		return 1;
	    }
	}

	String ior = null;

	try {
	    // USER_ID and PERSISTENT let the service objects be created under fixed ids, with
	    // references that outlive this POA instance.
	    Policy[] policies = new Policy[2];
	    policies[0] = rootPOA.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID);
	    policies[1] = rootPOA.create_lifespan_policy(LifespanPolicyValue.PERSISTENT);
	    poa = rootPOA.create_POA("EventServicePOA", poaManager, policies);
	} catch (InvalidPolicy ex) {
	    throw new RuntimeException();
	} catch (AdapterAlreadyExists ex) {
	    throw new RuntimeException();
	}

	try {
	    obj = orb.resolve_initial_references("BootManager");
	} catch (InvalidName ex) {
	    throw new RuntimeException();
	}

	bm = BootManagerHelper.narrow(obj);

	EventService service = null;
        TypedEventService typedService = null;

	if (!isTypedService) {
	    service = new EventService(orb, poa);
	    
	    try {
		service.initialize();
	    } catch (WrongPolicy ex) {
		throw new RuntimeException();
	    }		

	    EventChannelFactory ecf = service.eventChannelFactory();
	    
	    try {
		// poaManager is cleared after activation since it is not needed again.
		poaManager.activate();
		poaManager = null;
	    } catch (AdapterInactive ex) {
		throw new RuntimeException();
	    }

	    EventChannel ec;

	    try {
		ec = ecf.create_channel("DefaultEventChannel");
	    } catch (ChannelAlreadyExists ex) {
		throw new RuntimeException();
	    }

	    try {
		// An existing binding for either key aborts startup with a RuntimeException, which main
		// reports as status 1.
		bm.add_binding("DefaultEventChannelFactory".getBytes(), ecf);
	    } catch (AlreadyExists ex) {
		throw new RuntimeException();
	    }

	    try {
		bm.add_binding("DefaultEventChannel".getBytes(), ec);
	    } catch (AlreadyExists ex) {
		throw new RuntimeException();
	    }

	    // The printed IOR is the channel's, not the factory's.
	    ior = orb.object_to_string(ec);
	} else { 
	    try {
		// The typed service needs an InterfaceRepository initial reference, and without it run
		// returns 1 before any typed objects are created. The returned reference itself is not
		// kept.
		orb.resolve_initial_references("InterfaceRepository");
	    } catch (InvalidName ex) {
		System.err.println(programName + 
				   ": no `InterfaceRepository' initial reference.");
		return 1;
	    }

            typedService = new TypedEventService(orb, poa);

            try {
                typedService.initialize();
            } catch (WrongPolicy ex) {
                throw new RuntimeException();
            }

            TypedEventChannelFactory tecf = typedService.typedEventChannelFactory();

            try {
                poaManager.activate();
                poaManager = null;
            } catch (AdapterInactive ex) {
                throw new RuntimeException();
            }

            TypedEventChannel ec;

            try {
                ec = tecf.create_channel("DefaultTypedEventChannel");
            } catch (ChannelAlreadyExists ex) {
                throw new RuntimeException();
            }

            try {
                bm.add_binding("DefaultTypedEventChannelFactory".getBytes(), 
			       tecf);
            } catch (AlreadyExists ex) {
                throw new RuntimeException();
            }

            try {
                bm.add_binding("DefaultTypedEventChannel".getBytes(), ec);
            } catch (AlreadyExists ex) {
                throw new RuntimeException();
            }

            ior = orb.object_to_string(ec);
	}
	
 	if (printIOR)
 	    System.out.println(ior);

	// orb.run blocks until the ORB shuts down, so the 0 returned below only follows shutdown.
	orb.run();

	return 0;
    }
    
    public static void main(String[] args)
    {
	int status = 0;

	org.omg.CORBA.ORB orb = null;

	Properties props = System.getProperties();
	// These must be set before ORB.init so the ORBacus implementation is created. The casts to
	// com.veltania.CORBA.ORB elsewhere depend on it.
	props.put("org.omg.CORBA.ORBClass", "com.veltania.CORBA.ORB");
	props.put("org.omg.CORBA.ORBSingletonClass", "com.veltania.CORBA.ORBSingleton");
	
	try {
	    // ParseArgs receives props, and the array it returns is what ORB.init and run use in place
	    // of args.
	    String[] filteredArgs = ORB_impl.ParseArgs(args, props, null);

	    /***
	     *** Process ooc.event.* properties now.
	     ***/

	    boolean isTypedService = false;
	    String prefix = "ooc.event.";
	    Enumeration enumProp = props.propertyNames();
	    while (enumProp.hasMoreElements()) {
		String key = (String)enumProp.nextElement();
		if (key.startsWith(prefix)) {
		    String value = props.getProperty(key);
		    Assert.assert_(value != null);
		    
		    // The event port is copied into ooc.orb.oa.port only when that key was not already
		    // set.
		    if (key.equals("ooc.event.port")) {
			if (props.getProperty("ooc.orb.oa.port") == null)
			    props.put("ooc.orb.oa.port", value);
		    } else if (key.equals("ooc.event.typed_service")) {
			// Only the exact string "true" enables typed mode here; -t on the command line can
			// still enable it later.
			if (value.equals("true"))
			    isTypedService = true;
		    }
		}
	    }

	    /***
	     *** ooc.event.* properties processed. Force the threaded ORB
	     *** concurrency model and make sure ooc.orb.oa.conc_model
	     *** has a reasonable value.
	     ***/
	    props.put("ooc.orb.conc_model", "threaded");
	    String concModel = 
		props.getProperty("ooc.orb.oa.conc_model");
	    // A missing or unrecognised adapter model becomes thread_pool; for example "threaded"
	    // given here is replaced.
	    if (concModel == null ||
		(!concModel.equals("thread_per_client") &&
		 !concModel.equals("thread_per_request") &&
		 !concModel.equals("thread_pool"))) {
		props.put("ooc.orb.oa.conc_model", "thread_pool");
	    }

	    orb = org.omg.CORBA.ORB.init(filteredArgs, props);
	    status = run(orb, filteredArgs, isTypedService);
	}
	catch (Exception ex) {
	    ex.printStackTrace();
	    status = 1;
	}
	
	// orb stays null if the failure came before ORB.init returned. Otherwise destroy is still
	// attempted, and a failure there also sets status 1.
	if (orb != null) {
	    try {
		orb.destroy();
	    } catch (Exception ex) {
		System.err.println(ex.getMessage());
		ex.printStackTrace();
		status = 1;
	    }
	}
	
	System.exit(status);
    }
}
