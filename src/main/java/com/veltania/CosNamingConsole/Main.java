/*
 * Starts the console and runs the ORB until shutdown. main sets the ORB classes, initialises the
 * ORB and hands the remaining arguments to run. run parses options and installs two policy
 * overrides. It then gets the naming service reference from a file or the initial references and
 * checks that it answers. Finally it builds the ClientWindow on the event thread and serves
 * requests. main destroys the ORB afterwards and exits with run's status, or 1 on any exception.
 */
package com.veltania.CosNamingConsole;

import com.veltania.Util.BooleanOption;
import com.veltania.Util.CORBA.GUI.MessageDialog;
import com.veltania.Util.CORBA.ORBManager;
import com.veltania.Util.GUI.AppStandards;
import com.veltania.Util.GUI.GUIOptionFilter;
import com.veltania.Util.OptionException;
import com.veltania.Util.StringOption;

import java.awt.Point;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.omg.CORBA.Any;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.InvalidPolicies;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.PolicyManagerHelper;
import org.omg.CORBA.SetOverrideType;
import org.omg.CORBA.StringSeqHolder;
import org.omg.CORBA.TRANSIENT;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManager;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;

public final class Main {
    static final String bundle_ = "com.veltania.CosNamingConsole.Util." +
                                  "AppResources";
    static final String serviceName_ = "NameService";

    static int run(ORB orb, String[] args) throws Exception {
        GUIOptionFilter filter = new GUIOptionFilter();

        BooleanOption help = new BooleanOption('h', "help");
        BooleanOption version = new BooleanOption('v', "version");
        BooleanOption noUpdates = new BooleanOption('n', "no-updates");
        StringOption file = new StringOption('f', "file");

        filter.addOption(help);
        filter.addOption(version);
        filter.addOption(noUpdates);
        filter.addOption(file);
        
        // Must come before usage(), which looks up its text through AppStandards.
        AppStandards.init(bundle_);

        try {
            // parse returns the arguments it did not consume. A parse error prints the message,
            // and usage() exits with status 1.
            args = filter.parse(args);
        }
        catch (OptionException e) {
            System.err.println("Error: " + e.getMessage());
            System.err.println();
            usage();
        }

        // Any argument left over is an error.
        if(args.length != 0)
            usage();
        
        // The version check comes before help, so -v with -h prints the version.
        if (version.isDefined()) {
            System.out.println("ORBacus Names Console 4.3.2");
            return 0;
        }

        if(help.isDefined())
            usage();

        org.omg.CORBA.Object rootObj = null;
        try {
            // The root POA is needed so its manager can be activated once the window exists.
            rootObj = orb.resolve_initial_references("RootPOA");
        }
        catch(InvalidName ex) {
            throw new java.lang.RuntimeException();
        }

        POA rootPOA = POAHelper.narrow(rootObj);
        POAManager manager = rootPOA.the_POAManager();

        // Set policies for ORB
        Any any = orb.create_any();
        // Each Any carries the value for the policy created from it below, in the same order.
        any.insert_long(2);

        Any any2 = orb.create_any();
        int TimeOutInMs = 5000;
        any2.insert_long(TimeOutInMs);

        Policy[] policies = new Policy[2];

        // The cast relies on main having set org.omg.CORBA.ORBClass to com.veltania.CORBA.ORB. If the
        // policies cannot be created or installed, the console carries on with the ORB's defaults.
        try {
            // If any of these calls throws one of the caught exceptions, later steps in the block
            // are skipped.
            policies[0] = ((com.veltania.CORBA.ORB)orb).create_policy(1330577412, any);
            policies[1] = ((com.veltania.CORBA.ORB)orb).create_policy(1330577413, any2);
            org.omg.CORBA.PolicyManager pm =
                PolicyManagerHelper.narrow(orb.resolve_initial_references("ORBPolicyManager"));

            pm.set_policy_overrides(policies,
                    SetOverrideType.ADD_OVERRIDE);
        } catch (InvalidName ex) {
        } catch (PolicyError ex) {
        } catch (InvalidPolicies ex) {
        }

        org.omg.CORBA.Object obj = null;

        // Only the first line of the file is read and passed to string_to_object. A read error
        // prints the trace and returns status 1.
        if (file.isDefined()) {
            try {
                FileReader input = new FileReader(file.getValue());
                BufferedReader bufRead = new BufferedReader(input);
                String name = bufRead.readLine();
                bufRead.close();
                obj = orb.string_to_object(name);
            } catch (IOException ex) {
                ex.printStackTrace();
                return 1;
            }
        } else
            try {
                // InvalidName leaves obj null, which leads to the error dialog below.
                obj = orb.resolve_initial_references("NameService");
        }
        catch (InvalidName ex) {}

        boolean valid = false;
        if (obj != null) {
            try {
                // This contacts the server. COMM_FAILURE and TRANSIENT count as unreachable, while
                // other system exceptions propagate to main and give status 1.
                valid = !obj._non_existent();
            }
            catch (COMM_FAILURE t) {
                //  always return false for a comm_failure
            }
            catch (TRANSIENT t) {
                //  a refused connection
            }
        }

        // Reached when there is no reference, the object reports it does not exist, or the server
        // cannot be reached.
        if (!valid) {
            // no naming service found
            MessageDialog.showError(null, "Couldn't access Naming Service.");
            return 1;
        }

        // Set before the window is built.
        ClientWindow.setNoUpdates(noUpdates.isDefined());
        //  the window is built on the event dispatch thread, where its models change the tree
        final org.omg.CORBA.Object service = obj;
        // invokeAndWait blocks until the window is constructed. The lambda needs the final copy of
        // obj.
        SwingUtilities.invokeAndWait(() -> new ClientWindow(new Point(100, 100), orb, service));

        try {
            // Activating after the window is up means requests are dispatched only once it exists.
            // orb.run then blocks until the ORB shuts down.
            manager.activate();
        }
        catch(AdapterInactive ex) {
            throw new java.lang.RuntimeException();
        }
        orb.run();
        return 0;
    }

    public static void main(String[] args) {
        int status = 0;
        ORB orb = null;

        // The ORB classes are set before ORBManager.init so that run() can cast to
        // com.veltania.CORBA.ORB.
        Properties props = System.getProperties();
        // Set before ORBManager.init so the ORB it creates can be cast in run.
        props.put("org.omg.CORBA.ORBClass",
                  "com.veltania.CORBA.ORB");
        props.put("org.omg.CORBA.ORBSingletonClass",
                  "com.veltania.CORBA.ORBSingleton");        

        try {
            StringSeqHolder argsHolder = new StringSeqHolder(args);
            orb = ORBManager.init(argsHolder, props);

            // run gets the holder's contents after init, not the raw args.
            status = run(orb, argsHolder.value);
        }
        catch(Exception ex) {
            ex.printStackTrace();
            status = 1;
        }

        // orb is still null if init threw.
        if(orb != null) {
            try {
                orb.destroy();
            }
            catch(Exception ex) {
                System.err.println(ex.getMessage());
                ex.printStackTrace();
                status = 1;
            }
        }

        // System.exit ends the JVM even while Swing threads are still alive.
        System.exit(status);
    }

    /**
     * Shows a one-button warning dialog with no parent, then exits with status 1 once it is
     * dismissed.
     */
    private static void showError(String message) {
      JFrame topFrame = new JFrame("");
      
      Object[] options = new Object[1];
      options[0] = "OK";

      JOptionPane.showOptionDialog( null,
                                      message,
                                      "Warning",
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE,
                                      null, 
                                      options, 
                                      options[0]);
      System.exit(1);
    }

    /**
     * Exits with status 1, so callers, including the help option, never continue past it.
     */
    private static void usage() {
        System.out.println(AppStandards.getString("UsageKey"));

        System.exit(1);
    }    
} // Main
