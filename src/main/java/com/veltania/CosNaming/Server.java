/*
 * Parses the command-line options and creates two persistent POAs under the root POA. One uses ids
 * assigned by the server, for the root naming context; the other lets the POA assign ids, for the
 * remaining contexts. The naming database is then opened with those POAs and the chosen settings,
 * and with --start a fresh root context is built as well. The root reference, keyed by the bytes
 * of "NameService", is registered with the boot manager, after which the POA manager is activated
 * and the ORB runs until shutdown. main configures and initializes the ORB, hands the leftover
 * arguments to run, destroys the ORB and exits with run's status.
 */
package com.veltania.CosNaming;

import com.veltania.OB.BootManager;
import com.veltania.OB.BootManagerHelper;
import com.veltania.OBCORBA.ORB_impl;

import java.util.Hashtable;
import java.util.Properties;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.PERSIST_STORE;
import org.omg.CORBA.Policy;
import org.omg.CORBA.UserException;
import org.omg.Messaging.RELATIVE_RT_TIMEOUT_POLICY_TYPE;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManager;
import org.omg.TimeBase.TimeTHelper;

public final class Server {
    /**
     * Prints help to standard error; the bracketed defaults match the initial values set at the
     * top of run.
     */
    static void usage(String programName) {
        System.err.println("Usage:");
        System.err.println(programName + " [options]\n" +
                           "\n" +
                           "Options:\n" +
                           "-h, --help               " +
                           "Show this message.\n" +
                           "-d, --database FILE      " +
                           "Database file [names.db].\n" +
                           "-s, --start              " +
                           "Create a new database file.\n" +
                           "-c, --compact SECONDS    " +
                           "Compact the database every SECONDS, 0 never [300].\n" +
                           "-m, --max-bindings N     " +
                           "Initial size of each context's binding table [1000].\n" +
                           "-t, --trace LEVEL        " +
                           "Trace level, 0 none, 1 each change [0].\n" +
                           "-n, --no-updates         " +
                           "Send no callbacks to binding listeners.");
    }

    /**
     * Returns 0 after --help or once the ORB stops running, and 1 after an unknown option or a
     * database failure; a non-numeric value makes Integer.parseInt throw, which propagates to
     * main's catch.
     */
    static int run(ORB orb, String[] args) throws UserException {
        String programName = "com.veltania.CosNaming.Server";

        String file = "names.db";
        boolean start = false;
        int compact = 300;
        int maxBindings = 1000;
        int trace = 0;
        boolean noUpdates = false;

        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            // True only if another argument follows, so a valued option given last, such as a
            // trailing -d, falls through to the unknown-option branch and run returns 1.
            boolean value = i + 1 < args.length;
            if (arg.equals("-h") || arg.equals("--help")) {
                usage(programName);
                return 0;
            } else if (arg.equals("-s") || arg.equals("--start")) {
                start = true;
            } else if (arg.equals("-n") || arg.equals("--no-updates")) {
                noUpdates = true;
            } else if (value && (arg.equals("-d") || arg.equals("--database"))) {
                // The pre-increment consumes the value so the loop does not read it as an option.
                file = args[++i];
            } else if (value && (arg.equals("-c") || arg.equals("--compact"))) {
                compact = Integer.parseInt(args[++i]);
            } else if (value && (arg.equals("-m") || arg.equals("--max-bindings"))) {
                maxBindings = Integer.parseInt(args[++i]);
            } else if (value && (arg.equals("-t") || arg.equals("--trace"))) {
                trace = Integer.parseInt(args[++i]);
            } else {
                System.err.println(programName + ": unknown option `" + arg + "'\n");
                usage(programName);
                return 1;
            }
        }

        POA rootPOA = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        POAManager manager = rootPOA.the_POAManager();

        // The root context has the object id "NameService" in the user
        // POA, the other contexts ids of the system POA. Both are
        // persistent, so references stay valid after a restart.
        Policy[] policies = new Policy[2];
        policies[0] = rootPOA.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID);
        policies[1] = rootPOA.create_lifespan_policy(LifespanPolicyValue.PERSISTENT);
        POA userPOA = rootPOA.create_POA("NameService", manager, policies);
        // Only slot 0 is replaced; slot 1 still holds the persistent lifespan policy, so the
        // second POA differs from the first only in who assigns ids.
        policies[0] = rootPOA.create_id_assignment_policy(IdAssignmentPolicyValue.SYSTEM_ID);
        POA systemPOA = rootPOA.create_POA("NameServiceContexts", manager, policies);

        // The same key names the root context servant, its reference and its boot manager binding,
        // so all three use this array.
        byte[] id = "NameService".getBytes();
        // Callbacks to binding listeners give up after 5 seconds
        Any timeout = orb.create_any();
        // TimeT counts 100-nanosecond units: 50,000,000 × 100 ns = 5 s.
        TimeTHelper.insert(timeout, 50000000L);
        Policy[] timeouts = { orb.create_policy(RELATIVE_RT_TIMEOUT_POLICY_TYPE.value, timeout) };
        // Passed to both the database and the root context, so both work on one table.
        Hashtable ncs = new Hashtable();
        try {
            NamingDatabase db = new NamingDatabase(userPOA, systemPOA, orb, file, ncs,
                                                   timeouts, noUpdates, start,
                                                   compact, maxBindings, trace);
            // Without --start no root context servant is built here; only the reference below is
            // created from the id.
            if (start) {
                db.info();
                new OBNamingContext_impl(userPOA, systemPOA, orb, db, ncs, id,
                                         timeouts, noUpdates, maxBindings, trace);
            }
        } catch (PERSIST_STORE ex) {
            // NamingDatabase has said why
            return 1;
        }

        // Builds the reference from the id and repository id alone, without needing an active
        // servant.
        org.omg.CORBA.Object root =
            userPOA.create_reference_with_id(id, OBNamingContextHelper.id());
        BootManager bm = BootManagerHelper.narrow(orb.resolve_initial_references("BootManager"));
        bm.add_binding(id, root);

        // The POA manager holds requests until activated; activating it before run lets both POAs
        // dispatch, and run blocks until the ORB is shut down.
        manager.activate();
        orb.run();
        return 0;
    }

    public static void main(String[] args) {
        int status = 0;
        ORB orb = null;

        Properties props = System.getProperties();
        // Set before ORB.init, which reads these properties to choose the ORB implementation.
        props.put("org.omg.CORBA.ORBClass", "com.veltania.CORBA.ORB");
        props.put("org.omg.CORBA.ORBSingletonClass", "com.veltania.CORBA.ORBSingleton");

        try {
            // Separates ORB options from the rest; only the returned arguments reach run's option
            // parser.
            String[] filteredArgs = ORB_impl.ParseArgs(args, props, null);
            orb = ORB.init(filteredArgs, props);
            status = run(orb, filteredArgs);
        } catch (Exception ex) {
            ex.printStackTrace();
            status = 1;
        }

        // orb stays null if ParseArgs or ORB.init threw; a failure to destroy turns even a clean
        // run into status 1.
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
/*          end class Server */
