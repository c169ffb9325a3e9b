/*
 * Drives the event server and the admin tool end to end. Two tests run them as child JVMs and
 * reach the server through corbaloc names. The other two call their run methods in-process with
 * stderr captured, checking exit codes and first message lines. Every child server is forcibly
 * destroyed in finally, which does nothing if it has already exited.
 */
package com.veltania.CosEvent;

import static com.veltania.CosEvent.EventTestSupport.*;
import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.CosEventChannelAdmin.EventChannel;
import org.omg.CosEventChannelAdmin.EventChannelHelper;

import com.veltania.OBEventChannelFactory.EventChannelFactory;
import com.veltania.OBEventChannelFactory.EventChannelFactoryHelper;

/** Server and EventAdmin as separate processes, and their messages. */
public class ServerAdminTest
{
    static final String SERVER = "com.veltania.CosEvent.Server";
    static final String ADMIN = "com.veltania.CosEvent.EventAdmin";

    @Test
    public void serverBindsChannelAndFactoryAndAdminDrivesIt() throws Exception
    {
        int port = freePort();
        Process server = java("-Dooc.event.port=" + port, SERVER, "-i");
        try {
            // With -i the server's first stdout line is the channel's IOR; reading it also waits
            // until the server is ready.
            String ior = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            assertTrue(ior, ior.startsWith("IOR:"));
            ORB orb = orb();
            String loc = "corbaloc::127.0.0.1:" + port + "/";
            EventChannel ec = EventChannelHelper.narrow(orb.string_to_object(loc + "DefaultEventChannel"));
            // Invoking one operation on each reference proves both the corbaloc name and the
            // printed IOR reach a live channel.
            ec.for_consumers();
            EventChannelHelper.narrow(orb.string_to_object(ior)).for_suppliers();
            EventChannelFactory f = EventChannelFactoryHelper.narrow(
                orb.string_to_object(loc + "DefaultEventChannelFactory"));

            Process admin = java(ADMIN, "-ORBInitRef",
                "EventChannelFactory=" + loc + "DefaultEventChannelFactory", "create", "c1");
            assertEquals(0, admin.waitFor());
            // The factory now lists the channel the server made at start-up plus c1.
            assertEquals(set("DefaultEventChannel", "c1"), set(f.get_channels()));

            admin = java(ADMIN, "-ORBInitRef",
                "EventChannelFactory=" + loc + "DefaultEventChannelFactory", "shutdown");
            assertEquals(0, admin.waitFor());
            // A shutdown through the admin must end the server with exit code 0 within 20 seconds.
            assertTrue(server.waitFor(20, TimeUnit.SECONDS));
            assertEquals(0, server.exitValue());
            orb.shutdown(true);
        } finally {
            server.destroyForcibly();
        }
    }

    @Test
    public void orbPortWinsOverEventPort() throws Exception
    {
        int port = freePort();
        // The channel must answer on the -OAport port even though ooc.event.port names another.
        Process server = java("-Dooc.event.port=1", SERVER, "-OAport", "" + port, "-i");
        try {
            // The line is ignored; reading it only waits for the server to start.
            new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            ORB orb = orb();
            EventChannelHelper.narrow(orb.string_to_object(
                "corbaloc::127.0.0.1:" + port + "/DefaultEventChannel")).for_suppliers();
            orb.shutdown(true);
        } finally {
            server.destroyForcibly();
        }
    }

    @Test
    public void serverOptions() throws Exception
    {
        ORB orb = orb();
        // Single-element arrays carry results out of the lambdas, which cannot assign locals.
        String[] err = new String[1];
        int[] rc = new int[3];
        err[0] = capture(false, () -> rc[0] = Server.run(orb, new String[] { "-h" }, false));
        assertTrue(err[0].contains("--typed-service"));
        assertTrue(capture(false, () -> rc[1] = Server.run(orb, new String[] { "-v" }, false))
            .contains("Service 4.0.5"));
        // The inner capture swallows stderr, so out holds only what went to stdout, where the
        // unknown-option message is expected.
        String out = capture(true, () -> capture(false, () -> rc[2] = Server.run(orb, new String[] { "-x" }, false)));
        assertTrue(out.contains("unknown option `-x'"));
        // -h and -v succeed with 0; the unknown option returns 1.
        assertArrayEquals(new int[] { 0, 0, 1 }, rc);
        orb.shutdown(true);
    }

    /** EventAdmin's error paths, through its run as main calls it. */
    @Test
    public void adminErrors() throws Exception
    {
        ORB s = orb();
        EventChannelFactory f = service(s);
        // A channel's IOR, not the factory's, used below as a wrong initial reference.
        String chan = s.object_to_string(f.create_channel("dup"));
        String ref = s.object_to_string(f);
        f.create_channel("x");

        assertEquals("1 Channel `dup' already exists", admin(ref, "create", "dup"));
        assertEquals("1 Channel `nope' not found", admin(ref, "destroy", "nope"));
        // A successful destroy prints nothing: split of an empty string gives one empty element,
        // so the result is "0 ".
        assertEquals("0 ", admin(ref, "destroy", "x"));
        assertEquals("1 `EventChannelFactory' initial reference is invalid.", admin(chan, "list"));
        assertEquals("1 No `EventChannelFactory' initial reference.", admin(null, "list"));
        assertEquals("1 " + EventAdmin.progName + ": unknown option `-q'", admin(ref, "-q", "list"));
        assertEquals("1 Usage:", admin(ref, "-u"));
        // Only dup is left: x was destroyed and the failing create added nothing.
        assertEquals(set("dup"), set(f.get_channels()));
        s.shutdown(true);
    }

    static String admin(String ref, String... args)
    {
        // Each call gets a fresh ORB whose EventChannelFactory initial reference is ref, or none
        // when ref is null.
        ORB orb = ref == null ? orb() : orb("ooc.orb.service.EventChannelFactory", ref);
        int[] rc = new int[1];
        String err = capture(false, () -> {
            try {
                rc[0] = EventAdmin.run(orb, args);
            } catch (Exception e) {
                // Wrapping fits the checked exception into a Runnable; capture still restores
                // System.err.
                throw new RuntimeException(e);
            }
        });
        orb.shutdown(true);
        // The result is the exit code, a space and the trimmed first stderr line.
        return rc[0] + " " + err.split("\n")[0].trim();
    }
}
