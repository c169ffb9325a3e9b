/*
 * Runs the naming server as a separate java process, built from target/classes and the classpath
 * in target/classpath, and talks to it through one client ORB shared by all tests. start launches
 * a server on a chosen port and polls until its root context answers, refused runs one that must
 * exit with status 1 and returns its output, and every started process is kept in running so done
 * can kill what is left. The tests cover starting, refusing and restarting on a log file,
 * operations from another process, listeners and list_extended, and whether logged state survives
 * restarts. Its name parser n is also used by NamingRulesTest.
 */
package com.veltania.CosNaming;

import static org.junit.Assert.*;

import com.veltania.CosNaming.OBNamingContextPackage.ExtendedBinding;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextExt;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * What the naming server does, with the server in a separate process started as the README does.
 */
public class NamingServerTest {
    /**
     * Created in client and shut down in done; jacorb.retries 0 makes a call to a server that is
     * not up fail at once, so the wait loops retry on their own schedule.
     */
    static ORB orb;
    static POA rootPOA;
    /**
     * Each process start launches is added here, so done can end any a failed test left running.
     */
    static List<Process> running = new ArrayList<Process>();
    /**
     * Per-test temporary directory, made lazily by db and reused, so a second log such as n.db
     * goes beside ns.db.
     */
    File dir;

    @BeforeClass
    public static void client() throws Exception {
        Properties props = new Properties();
        props.put("OAIAddr", "127.0.0.1");
        props.put("jacorb.retries", "0");
        orb = ORB.init(new String[0], props);
        rootPOA = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        // Activated so servants in this process, such as Listener, can receive the server's
        // callbacks.
        rootPOA.the_POAManager().activate();
    }

    @AfterClass
    public static void done() {
        for (Process p : running)
            p.destroyForcibly();
        orb.shutdown(false);
    }

    /**
     * Port 0 lets the system pick a free port; the socket is closed and its number returned for a
     * server to bind.
     */
    static int freePort() throws Exception {
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    File db() throws Exception {
        if (dir == null)
            dir = Files.createTempDirectory("naming").toFile();
        return new File(dir, "ns.db");
    }

    static ProcessBuilder builder(int port, String... args) throws Exception {
        // The server runs from the build's own classes plus the dependency classpath written to
        // target/classpath.
        String cp = "target/classes" + File.pathSeparator
            + new String(Files.readAllBytes(new File("target/classpath").toPath())).trim();
        List<String> cmd = new ArrayList<String>(Arrays.asList(
            System.getProperty("java.home") + "/bin/java", "-cp", cp, "com.veltania.CosNaming.Server"));
        cmd.addAll(Arrays.asList(args));
        cmd.addAll(Arrays.asList("-OAport", "" + port, "-OAhost", "127.0.0.1"));
        return new ProcessBuilder(cmd).redirectErrorStream(true);
    }

    /** Starts a server and waits until its root context answers. */
    static Process start(int port, String... args) throws Exception {
        // Output goes to a file the test never reads, so a server that prints a lot cannot fill an
        // unread pipe.
        File out = File.createTempFile("naming", ".out");
        out.deleteOnExit();
        Process p = builder(port, args).redirectOutput(out).start();
        running.add(p);
        // Up to 250 tries 200 ms apart, about 50 s; if the process has already exited, the
        // assertion fails at once.
        for (int i = 0; i < 250; i++) {
            try {
                root(port)._non_existent();
                return p;
            } catch (org.omg.CORBA.SystemException e) {
                assertTrue("server exited", p.isAlive());
                Thread.sleep(200);
            }
        }
        throw new AssertionError("server did not start");
    }

    static void stop(Process p) throws Exception {
        // A normal termination request, then up to 10 s for the process to exit before the next
        // server uses the same port and log.
        p.destroy();
        p.waitFor(10, TimeUnit.SECONDS);
    }

    /** Runs a server that must refuse to start; returns what it printed. */
    static String refused(int port, String... args) throws Exception {
        Process p = builder(port, args).start();
        // Read to end of stream before waitFor, so the process cannot block writing to a full
        // pipe.
        String out = new String(p.getInputStream().readAllBytes());
        assertTrue(p.waitFor(20, TimeUnit.SECONDS));
        // The output is the assertion message, so a failure shows what the server printed.
        assertEquals(out, 1, p.exitValue());
        return out;
    }

    /**
     * A new corbaloc reference each call; narrowing to OBNamingContext gives the extended
     * operations such as rename and list_extended.
     */
    static OBNamingContext root(int port) {
        return OBNamingContextHelper.narrow(
            orb.string_to_object("corbaloc::127.0.0.1:" + port + "/NameService"));
    }

    /** A name from "id.kind/id..." (no escapes). */
    static NameComponent[] n(String s) {
        // Splits on '/' and each part at its first '.': "a.ctx/b" gives (a, ctx) and (b, ""). A
        // second dot stays in the kind, so "a.b.c" gives (a, b.c), and "" gives one component with
        // empty id and kind.
        String[] parts = s.split("/");
        NameComponent[] n = new NameComponent[parts.length];
        for (int i = 0; i < parts.length; i++) {
            int dot = parts[i].indexOf('.');
            n[i] = dot < 0 ? new NameComponent(parts[i], "")
                : new NameComponent(parts[i].substring(0, dot), parts[i].substring(dot + 1));
        }
        return n;
    }

    @Test
    public void startRefuseRestart() throws Exception {
        int port = freePort();
        File db = db();
        Process p = start(port, "--start", "-d", db.getPath());
        OBNamingContext root = root(port);
        root.bind(n("x"), root);
        // A second --start on the same log is refused even on another port while the first server
        // runs, naming the existing log file.
        assertTrue(refused(freePort(), "--start", "-d", db.getPath()).contains("existing log file"));
        stop(p);

        // Without --start the server reopens the log, and x resolves to an object equivalent to
        // the new root reference.
        p = start(port, "-d", db.getPath());
        assertTrue(root(port).resolve(n("x"))._is_equivalent(root(port)));
        stop(p);

        // With the log renamed to ns.db.bak the server still starts and finds x, so the state is
        // recovered from the .bak file.
        assertTrue(db.renameTo(new File(db.getPath() + ".bak")));
        p = start(port, "-d", db.getPath());
        assertNotNull(root(port).resolve(n("x")));
        stop(p);

        // With neither file present, a start without --start is refused with a hint to use
        // --start.
        assertTrue(db.delete());
        assertTrue(refused(port, "-d", db.getPath()).contains("Run with --start option"));
    }

    @Test
    public void operationsFromAnotherProcess() throws Exception {
        int port = freePort();
        start(port, "--start", "-d", db().getPath());
        NamingContextExt root = root(port);
        NamingContext a = root.bind_new_context(n("a.ctx"));
        NamingContext b = root.new_context();
        // b was made by new_context and is bound nowhere yet; bind_context puts it under a.ctx.
        root.bind_context(n("a.ctx/b"), b);
        root.bind(n("a.ctx/b/obj"), a);
        // rebind replaces obj's target a with b, and rebind_context binds c to b as well.
        root.rebind(n("a.ctx/b/obj"), b);
        root.rebind_context(n("a.ctx/c"), b);
        assertTrue(root.resolve(n("a.ctx/b/obj"))._is_equivalent(b));
        assertTrue(root.resolve_str("a.ctx/c")._is_equivalent(b));
        ((OBNamingContext)root).rename(n("a.ctx/c"), n("a.ctx/d"));
        BindingListHolder bl = new BindingListHolder();
        // a now holds b and d, c having been renamed to d, so the list has 2 entries.
        a.list(10, bl, new BindingIteratorHolder());
        assertEquals(2, bl.value.length);
        root.unbind(n("a.ctx/d"));
        root.unbind(n("a.ctx/b"));
        // a is emptied before destroy, which would otherwise fail with NotEmpty; destroy leaves
        // the binding a.ctx in root, so it is unbound afterwards.
        a.destroy();
        root.unbind(n("a.ctx"));
        root.list(10, bl, new BindingIteratorHolder());
        assertEquals(0, bl.value.length);
    }

    /**
     * Records each callback as one line in heard, in arrival order, for comparison with the
     * operations the test made.
     */
    static class Listener extends BindingListenerPOA {
        BlockingQueue<String> heard = new LinkedBlockingQueue<String>();

        public void context_added(NamingContext parent, NamingContext nc, NameComponent name) {
            heard.add("context_added " + name.id);
        }

        public void context_removed(NamingContext parent, NamingContext nc, NameComponent name) {
            heard.add("context_removed " + name.id);
        }

        public void context_changed(NamingContext parent, NamingContext nc, NameComponent o, NameComponent n) {
            heard.add("context_changed " + o.id + " " + n.id);
        }

        public void object_added(NamingContext parent, org.omg.CORBA.Object obj, NameComponent name) {
            heard.add("object_added " + name.id);
        }

        public void object_removed(NamingContext parent, org.omg.CORBA.Object obj, NameComponent name) {
            heard.add("object_removed " + name.id);
        }

        public void object_changed(NamingContext parent, org.omg.CORBA.Object obj, NameComponent o, NameComponent n) {
            heard.add("object_changed " + o.id + " " + n.id);
        }

        /**
         * Waits up to 10 s for the next callback and returns null if none comes.
         */
        String next() throws InterruptedException {
            return heard.poll(10, TimeUnit.SECONDS);
        }
    }

    @Test
    public void listExtendedAndListeners() throws Exception {
        int port = freePort();
        start(port, "--start", "-d", db().getPath());
        OBNamingContext root = root(port);
        Listener l = new Listener();
        // _this activates the servant on this ORB's root POA and gives a reference the server can
        // call.
        BindingListener ref = l._this(orb);
        assertTrue(root.callbacks_active());
        // add_listener returns true only the first time; the same reference again returns false.
        assertTrue(root.add_listener(ref));
        assertFalse(root.add_listener(ref));

        // Seconds since the epoch, the unit of ExtendedBinding.timestamp as checked below, with a
        // minute allowed for the calls.
        int before = (int)(System.currentTimeMillis() / 1000);
        root.bind(n("o"), root);
        root.bind_new_context(n("c"));
        root.rename(n("o"), n("p"));
        root.rename(n("c"), n("d"));
        root.unbind(n("p"));
        root.unbind(n("d"));
        root.bind(n("q"), root);
        // One callback per operation, in the order made: binds give *_added, renames *_changed
        // with old and new id, unbinds *_removed, with object or context following the binding's
        // type; bind q's callback is read after list_extended.
        for (String s : new String[] { "object_added o", "context_added c", "object_changed o p",
                                       "context_changed c d", "object_removed p", "context_removed d" })
            assertEquals(s, l.next());
        ExtendedBinding[] list = root.list_extended();
        assertEquals(1, list.length);
        assertEquals("q", list[0].binding_name[0].id);
        assertTrue(list[0].timestamp >= before && list[0].timestamp <= before + 60);
        assertEquals("object_added q", l.next());

        // remove_listener is true once, then false; the final poll checks that neither the unbind
        // of q nor the second server's bind reaches the listener.
        assertTrue(root.remove_listener(ref));
        assertFalse(root.remove_listener(ref));
        root.unbind(n("q"));

        int port2 = freePort();
        // -n gives a server with callbacks off: callbacks_active is false and add_listener
        // refuses.
        start(port2, "--start", "-n", "-d", new File(dir, "n.db").getPath());
        OBNamingContext quiet = root(port2);
        assertFalse(quiet.callbacks_active());
        assertFalse(quiet.add_listener(ref));
        quiet.bind(n("o"), quiet);
        assertNull(l.heard.poll(1, TimeUnit.SECONDS));
    }

    /** The bindings under c, sorted, with their times. */
    static String dump(OBNamingContext c) throws Exception {
        List<String> s = new ArrayList<String>();
        for (ExtendedBinding b : c.list_extended())
            s.add(b.binding_name[0].id + " " + b.timestamp + (b.bound_obj.discriminator().value() == 1
                ? "[" + dump(OBNamingContextHelper.narrow(b.bound_obj.nc())) + "]" : ""));
        java.util.Collections.sort(s);
        return s.toString();
    }

    @Test
    public void persistence() throws Exception {
        int port = freePort();
        File db = db();
        Process p = start(port, "--start", "-d", db.getPath(), "-c", "1");
        OBNamingContext root = root(port);
        NamingContext a = root.bind_new_context(n("a"));
        root.bind_new_context(n("a/b"));
        root.bind(n("a/b/x"), a);
        root.bind(n("y"), a);
        root.unbind(n("y"));
        // Taken with timestamps, so a restored server must also keep each binding's original time.
        String state = dump(root);
        long size = db.length();
        // Waits up to 15 s for the log file's size to change, which the assertion message calls
        // compaction.
        for (int i = 0; i < 150 && db.length() == size; i++)
            Thread.sleep(100);
        assertNotEquals("compacted", size, db.length());
        stop(p);

        p = start(port, "-d", db.getPath());
        assertEquals(state, dump(root(port)));
        // A binding made after a restart must also be logged and survive the next restart.
        root(port).bind(n("z"), a);
        state = dump(root(port));
        stop(p);

        p = start(port, "-d", db.getPath());
        assertEquals(state, dump(root(port)));
        stop(p);

        // The same log under another port is refused with a "Wrong host or port" message.
        assertTrue(refused(freePort(), "-d", db.getPath()).contains("Wrong host or port"));
    }
}
