package com.veltania.CosEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/** Shared set-up for the event service tests: ORBs on 127.0.0.1, services, processes. */
public final class EventTestSupport
{
    public static int freePort() throws Exception
    {
        // Port 0 asks the OS for any free port; the socket is closed on return so the caller can
        // bind the number it reports.
        try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
    }

    /** An ORB of the parts' class; extra are "key", "value" pairs of its properties. */
    public static ORB orb(String... extra)
    {
        Properties p = new Properties();
        p.put("org.omg.CORBA.ORBClass", "com.veltania.CORBA.ORB");
        p.put("org.omg.CORBA.ORBSingletonClass", "com.veltania.CORBA.ORBSingleton");
        p.put("ooc.orb.oa.host", "127.0.0.1");
        p.put("jacorb.iiop.enable_loopback", "off");
        // extra must hold whole pairs, since an odd length reads past the end; later pairs
        // overwrite the defaults above, as put replaces equal keys.
        for (int i = 0; i < extra.length; i += 2)
            p.put(extra[i], extra[i + 1]);
        ORB orb = ORB.init(new String[0], p);
        try {
            // Activating the root POA manager lets servants answer at once; servicePOA reuses this
            // manager, so its objects are live too.
            rootPOA(orb).the_POAManager().activate();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return orb;
    }

    public static POA rootPOA(ORB orb) throws Exception
    {
        return POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
    }

    /** The service's POA, made as Server makes it. */
    public static POA servicePOA(ORB orb) throws Exception
    {
        POA root = rootPOA(orb);
        // User-assigned ids with a persistent lifespan make object keys independent of the POA
        // instance.
        Policy[] policies = {
            root.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID),
            root.create_lifespan_policy(LifespanPolicyValue.PERSISTENT) };
        // create_POA raises AdapterAlreadyExists if this name is already a child of the root, so
        // call this once per ORB.
        return root.create_POA("EventServicePOA", root.the_POAManager(), policies);
    }

    /** Starts an untyped service in a server ORB with the given properties. */
    public static com.veltania.OBEventChannelFactory.EventChannelFactory
        service(ORB orb) throws Exception
    {
        EventService service = new EventService(orb, servicePOA(orb));
        service.initialize();
        return service.eventChannelFactory();
    }

    /** Runs body with System.err (and System.out) captured; returns what was printed. */
    public static String capture(boolean out, Runnable body)
    {
        PrintStream old = out ? System.out : System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(buf, true);
        if (out) System.setOut(ps); else System.setErr(ps);
        try {
            body.run();
        } finally {
            // Restored in finally so a failing body still leaves the real stream in place.
            if (out) System.setOut(old); else System.setErr(old);
        }
        return buf.toString();
    }

    /** A java process on the project's classpath (target/classes + target/classpath). */
    public static Process java(String... args) throws Exception
    {
        // Paths are relative, so the tests must run from the project root, and target/classpath
        // must already exist.
        String cp = "target/classes" + File.pathSeparator
            + new String(Files.readAllBytes(Paths.get("target/classpath"))).trim();
        List<String> cmd = new ArrayList<String>(Arrays.asList(
            System.getProperty("java.home") + "/bin/java", "-cp", cp));
        cmd.addAll(Arrays.asList(args));
        return new ProcessBuilder(cmd).start();
    }

    public static String text(java.io.InputStream in) throws Exception
    {
        return new String(in.readAllBytes());
    }

    public static java.util.Set<String> set(String... s)
    {
        return new java.util.HashSet<String>(Arrays.asList(s));
    }

    /** Waits up to ms for cond. */
    public static boolean await(long ms, java.util.function.BooleanSupplier cond) throws Exception
    {
        long end = System.currentTimeMillis() + ms;
        // cond is tested before the deadline, so it runs at least once even with ms of 0; with ms
        // 100 it is polled about every 20 ms, roughly six times.
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
        return true;
    }
}
