/*
 * Tests the typed event service against a real Interface Repository. A class-wide set-up compiles
 * Typed.idl with JacORB's IDL compiler, builds the output, starts JacORB's IRServer as a child JVM
 * and waits until it resolves the pull interface. Each test then makes server ORBs through
 * channel(), which point the service at that repository and are shut down after the test. One
 * shared client ORB hosts the test's servants and makes the calls. Typed calls are made and served
 * through the DII and DSI, with SIGNATURES giving the parameter types both sides use.
 */
package com.veltania.CosEvent;

import static com.veltania.CosEvent.EventTestSupport.*;
import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.tools.ToolProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.IRObjectHelper;
import org.omg.CORBA.IRObjectOperations;
import org.omg.CORBA.IRObjectPOATie;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NativeDefHelper;
import org.omg.CORBA.NativeDefOperations;
import org.omg.CORBA.NativeDefPOATie;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Request;
import org.omg.CORBA.RepositoryHelper;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CosEventChannelAdmin.ProxyPushSupplier;
import org.omg.CosEventComm.PushSupplierPOA;
import org.omg.CosTypedEventChannelAdmin.InterfaceNotSupported;
import org.omg.CosTypedEventChannelAdmin.NoSuchImplementation;
import org.omg.CosTypedEventChannelAdmin.TypedEventChannel;
import org.omg.CosTypedEventChannelAdmin.TypedEventChannelHelper;
import org.omg.CosTypedEventChannelAdmin.TypedProxyPullSupplier;
import org.omg.CosTypedEventChannelAdmin.TypedProxyPushConsumer;
import org.omg.CosTypedEventComm.TypedPullSupplierPOA;
import org.omg.CosTypedEventComm.TypedPushConsumerPOA;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

import com.veltania.OBTypedEventChannelFactory.TypedEventChannelFactory;

/** The typed service with JacORB's Interface Repository fed from Typed.idl. */
public class TypedTest
{
    /**
     * QUOTE is the interface pushed through the channel; PULL is its pull form, whose pull_x and
     * try_x operations hand out the values of each operation x as out parameters.
     */
    static final String QUOTE = "IDL:TypedTest/Quote:1.0", PULL = "IDL:TypedTest/PullQuote:1.0";
    static Process ir;
    static String irRef;
    /**
     * Shared by all tests and all servants below; it is only shut down after the last test.
     */
    static ORB client;
    /**
     * Server ORBs made by channel() in the current test, shut down by stop().
     */
    final List<ORB> orbs = new ArrayList<ORB>();

    /** Compiles Typed.idl with the IR option and starts the repository on it. */
    @BeforeClass
    public static void startRepository() throws Exception
    {
        File dir = new File("target/typed-ir").getAbsoluteFile();
        String gen = dir + "/gen", classes = dir + "/classes";
        new File(classes).mkdirs();
        assertTrue(org.jacorb.idl.parser.compile(new String[] { "-ir", "-d", gen,
            "src/test/resources/typed/Typed.idl" }));
        List<String> args = new ArrayList<String>(Arrays.asList("-nowarn", "-d", classes,
            "-cp", System.getProperty("java.class.path")));
        Files.walk(Paths.get(gen)).filter(p -> p.toString().endsWith(".java"))
            .forEach(p -> args.add(p.toString()));
        // The generated Java is compiled against this JVM's classpath; ToolProvider needs a JDK,
        // as it returns no compiler on a bare runtime.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
        int port = freePort();
        String cp = new String(Files.readAllBytes(Paths.get("target/classpath"))).trim();
        // The repository runs as its own JVM on a fixed free port so irRef can name it by
        // corbaloc; its output goes to ir.log.
        ir = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", cp,
            "-DOAIAddr=127.0.0.1", "-DOAPort=" + port, "org.jacorb.ir.IRServer", classes, dir + "/ir.ior")
            .redirectErrorStream(true).redirectOutput(new File(dir, "ir.log")).start();
        irRef = "corbaloc::127.0.0.1:" + port + "/InterfaceRepository";
        client = orb();
        // The repository loads its contents after it starts answering.
        assertTrue(await(20000, () -> {
            try {
                return RepositoryHelper.narrow(client.string_to_object(irRef)).lookup_id(PULL) != null;
            } catch (org.omg.CORBA.SystemException e) {
                // A SystemException while the server is starting just means not ready yet; any
                // other failure ends the set-up.
                return false;
            }
        }));
    }

    @AfterClass
    public static void stopRepository() throws Exception
    {
        // shutdown(false) returns without waiting for pending requests.
        client.shutdown(false);
        ir.destroy();
        ir.waitFor(10, TimeUnit.SECONDS);
    }

    TypedEventChannel channel(String... props) throws Exception
    {
        List<String> p = new ArrayList<String>(Arrays.asList(props));
        // Appended after the caller's pairs, so every channel uses the shared repository.
        p.addAll(Arrays.asList("ooc.orb.service.InterfaceRepository", irRef));
        ORB s = orb(p.toArray(new String[0]));
        orbs.add(s);
        TypedEventService service = new TypedEventService(s, servicePOA(s));
        service.initialize();
        TypedEventChannelFactory f = service.typedEventChannelFactory();
        // Stringifying the factory's result in the server ORB and turning it back into an object
        // in the client ORB gives the test a client-ORB reference to call through.
        return TypedEventChannelHelper.narrow(client.string_to_object(s.object_to_string(f.create_channel("t"))));
    }

    @org.junit.After
    public void stop()
    {
        // Each server ORB of this test is shut down without waiting for pending requests.
        for (ORB o : orbs)
            o.shutdown(false);
    }

    /**
     * The no-argument init returns the singleton ORB, enough to build primitive TypeCodes in a
     * static initializer.
     */
    static TypeCode tc(TCKind k) { return ORB.init().get_primitive_tc(k); }

    /**
     * Maps an operation name to its parameter types in order, price(string, double) and
     * note(long), read by both the DSI servant and the pull helper; an operation missing here
     * makes get return null.
     */
    static final Map<String, TypeCode[]> SIGNATURES = Map.of(
        "price", new TypeCode[] { tc(TCKind.tk_string), tc(TCKind.tk_double) },
        "note", new TypeCode[] { tc(TCKind.tk_long) });

    static String text(String op, NVList args) throws Exception
    {
        StringBuilder b = new StringBuilder(op + "(");
        for (int i = 0; i < args.count(); i++) {
            Any a = args.item(i).value();
            // Strings are copied as is, doubles through Java's formatting and anything else as a
            // long; price with "A" and 1.5 gives price(A,1.5).
            b.append(i > 0 ? "," : "").append(a.type().kind() == TCKind.tk_string ? a.extract_string()
                : a.type().kind() == TCKind.tk_double ? "" + a.extract_double() : "" + a.extract_long());
        }
        return b + ")";
    }

    /** Calls op on a typed object through the DII, with in arguments. */
    static void call(org.omg.CORBA.Object obj, String op, Object... in)
    {
        Request r = obj._request(op);
        for (Object v : in) {
            Any a = r.add_in_arg();
            // Java String, Double and Integer map to CORBA string, double and long; any other type
            // fails the Integer cast.
            if (v instanceof String) a.insert_string((String)v);
            else if (v instanceof Double) a.insert_double((Double)v);
            else a.insert_long((Integer)v);
        }
        r.invoke();
        // An exception the ORB stores in the request's environment is rethrown so tests can catch
        // it by type.
        if (r.env().exception() != null)
            throw (RuntimeException)r.env().exception();
    }

    /** Calls a pull form operation: returns op(out values) and, for try_, its result. */
    static String pull(org.omg.CORBA.Object obj, String op) throws Exception
    {
        Request r = obj._request(op);
        // The event operation is the text after the first underscore: try_price gives price,
        // pull_note gives note.
        String eventOp = op.substring(op.indexOf('_') + 1);
        for (TypeCode t : SIGNATURES.get(eventOp))
            r.add_out_arg().type(t);
        // try_ operations return a boolean telling whether a value was there; pull_ operations
        // return nothing.
        r.set_return_type(tc(op.startsWith("try_") ? TCKind.tk_boolean : TCKind.tk_void));
        r.invoke();
        if (r.env().exception() != null)
            throw r.env().exception();
        // A false result returns none without reading the out values.
        if (op.startsWith("try_") && !r.return_value().extract_boolean())
            return "none";
        return text(eventOp, r.arguments());
    }

    /** A TypedPushConsumer whose typed consumer records the calls of Quote. */
    static class Consumer extends TypedPushConsumerPOA
    {
        /**
         * Appended from ORB threads and read by the test thread, so all access holds the list's
         * lock and calls() hands out a copy.
         */
        final List<String> calls = new ArrayList<String>();
        volatile boolean disconnected;
        /**
         * Each typed call decrements it, and while it was positive the call fails with TRANSIENT
         * before being recorded; 1 makes only the first delivery fail.
         */
        int failures;
        final DynamicImplementation typed = new DynamicImplementation() {
            // The DSI servant claims only QUOTE, so _is_a and the channel see it as a Quote.
            public String[] _all_interfaces(POA poa, byte[] id) { return new String[] { QUOTE }; }

            public void invoke(ServerRequest r)
            {
                NVList args = client.create_list(0);
                for (TypeCode t : SIGNATURES.get(r.operation())) {
                    Any a = client.create_any();
                    a.type(t);
                    args.add_value("", a, ARG_IN.value);
                }
                // The arguments are decoded before the failure check, so a failing call still
                // reads its values.
                r.arguments(args);
                if (failures-- > 0)
                    throw new org.omg.CORBA.TRANSIENT();
                try {
                    synchronized (calls) { calls.add(text(r.operation(), args)); }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };

        public org.omg.CORBA.Object get_typed_consumer()
        {
            try {
                // Turns the DSI servant into a reference the channel can call; wrapping keeps the
                // checked POA exceptions out of the signature.
                return _default_POA().servant_to_reference(typed);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Untyped pushes are ignored; only the typed calls are recorded.
         */
        public void push(Any a) { }

        public void disconnect_push_consumer() { disconnected = true; }

        List<String> calls() { synchronized (calls) { return new ArrayList<String>(calls); } }
    }

    static class Supplier extends PushSupplierPOA
    {
        volatile boolean disconnected;
        public void disconnect_push_supplier() { disconnected = true; }
    }

    TypedProxyPushConsumer supplier(TypedEventChannel ch, Supplier s) throws Exception
    {
        TypedProxyPushConsumer p = ch.for_suppliers().obtain_typed_push_consumer(QUOTE);
        // A null supplier connects the proxy with no supplier to notify on disconnect.
        p.connect_push_supplier(s == null ? null : s._this(client));
        return p;
    }

    @Test
    public void typedPushReachesConsumersThroughTheirOperations() throws Exception
    {
        TypedEventChannel ch = channel("ooc.event.retry_timeout", "50");
        Consumer a = new Consumer(), b = new Consumer();
        // b refuses its first delivery with TRANSIENT; with retry_timeout set to 50, b must still
        // receive all three calls in push order.
        b.failures = 1;
        for (Consumer c : new Consumer[] { a, b })
            ch.for_consumers().obtain_typed_push_supplier(QUOTE).connect_push_consumer(c._this(client));
        org.omg.CORBA.Object q = supplier(ch, null).get_typed_consumer();
        // The proxy's typed consumer must report the Quote interface.
        assertTrue(q._is_a(QUOTE));
        call(q, "price", "A", 1.5);
        call(q, "note", 7);
        call(q, "price", "B", 2.5);
        List<String> want = Arrays.asList("price(A,1.5)", "note(7)", "price(B,2.5)");
        assertTrue(await(5000, () -> a.calls().size() == 3 && b.calls().size() == 3));
        assertEquals(want, a.calls());
        assertEquals(want, b.calls());
        // swap must be refused with BAD_OPERATION; reaching fail means the call was accepted.
        try {
            call(q, "swap", 1);
            fail("inout");
        } catch (BAD_OPERATION e) {
        }
    }

    /** Server -t and EventAdmin -t as separate processes. */
    @Test
    public void typedServerAndAdmin() throws Exception
    {
        ORB noIr = orb();
        // Without an InterfaceRepository initial reference the typed server stops at once with 1.
        assertTrue(capture(false, () -> assertEquals(1, Server.run(noIr, new String[] { "-t" }, false)))
            .contains("no `InterfaceRepository' initial reference."));
        noIr.shutdown(true);

        int port = freePort();
        String loc = "corbaloc::127.0.0.1:" + port + "/";
        Process server = java(ServerAdminTest.SERVER, "-t", "-i", "-OAport", "" + port,
                              "-ORBInitRef", "InterfaceRepository=" + irRef);
        try {
            String ior = new java.io.BufferedReader(new java.io.InputStreamReader(server.getInputStream())).readLine();
            TypedEventChannelHelper.narrow(client.string_to_object(ior)).for_suppliers();
            TypedEventChannelHelper.narrow(client.string_to_object(loc + "DefaultTypedEventChannel")).for_consumers();
            String ref = "TypedEventChannelFactory=" + loc + "DefaultTypedEventChannelFactory";
            // Destroying the default channel leaves none, which list reports on stderr.
            Process admin = java(ServerAdminTest.ADMIN, "-t", "-ORBInitRef", ref, "destroy", "DefaultTypedEventChannel");
            assertEquals(0, admin.waitFor());
            admin = java(ServerAdminTest.ADMIN, "-t", "-ORBInitRef", ref, "list");
            assertEquals(0, admin.waitFor());
            // text reads to end of stream; the admin has already exited, so it returns at once.
            assertTrue(EventTestSupport.text(admin.getErrorStream()).contains("No active channels"));
            admin = java(ServerAdminTest.ADMIN, "-t", "-ORBInitRef", ref, "shutdown");
            assertEquals(0, admin.waitFor());
            assertTrue(server.waitFor(20, TimeUnit.SECONDS));
            assertEquals(0, server.exitValue());
        } finally {
            server.destroyForcibly();
        }
    }

    /** Unknown keys, and a key that names no interface, are refused by all four obtain calls. */
    @Test
    public void unknownInterfaceKeys() throws Exception
    {
        TypedEventChannel ch = channel();
        // Supply-side push and consume-side pull refuse with InterfaceNotSupported, the other two
        // with NoSuchImplementation, so each call is checked on its own.
        for (String key : new String[] { "IDL:TypedTest/Nope:1.0", "IDL:TypedTest:1.0" }) {
            try {
                ch.for_suppliers().obtain_typed_push_consumer(key);
                fail();
            } catch (InterfaceNotSupported e) {
            }
            try {
                ch.for_consumers().obtain_typed_pull_supplier(key);
                fail();
            } catch (InterfaceNotSupported e) {
            }
            try {
                ch.for_consumers().obtain_typed_push_supplier(key);
                fail();
            } catch (NoSuchImplementation e) {
            }
            try {
                ch.for_suppliers().obtain_typed_pull_consumer(key);
                fail();
            } catch (NoSuchImplementation e) {
            }
        }
    }

    /** The pull form hands out the queued calls per operation; a pull consumer feeds the channel. */
    @Test
    public void typedPullThroughPullForm() throws Exception
    {
        TypedEventChannel ch = channel("ooc.event.pull_interval", "100");
        TypedProxyPullSupplier out = ch.for_consumers().obtain_typed_pull_supplier(PULL);
        // Connecting with no consumer is enough, as values are taken through pq below.
        out.connect_pull_consumer(null);
        org.omg.CORBA.Object pq = out.get_typed_supplier();
        assertEquals("none", pull(pq, "try_price"));
        org.omg.CORBA.Object q = supplier(ch, null).get_typed_consumer();
        call(q, "price", "A", 1.0);
        call(q, "note", 2);
        call(q, "price", "B", 3.0);
        // Values queue per operation: note(2) comes out first though price(A) was pushed before
        // it, and the two price calls keep their order.
        assertEquals("note(2)", pull(pq, "try_note"));
        assertEquals("price(A,1.0)", pull(pq, "pull_price"));
        assertEquals("price(B,3.0)", pull(pq, "try_price"));
        assertEquals("none", pull(pq, "try_note"));

        String[] waited = new String[1];
        // An exception here leaves waited[0] null, which fails the final check.
        Thread t = new Thread(() -> { try { waited[0] = pull(pq, "pull_note"); } catch (Exception e) { } });
        t.start();
        Thread.sleep(300);
        // pull_note blocks while nothing is queued for note.
        assertTrue(t.isAlive());

        // A typed pull supplier answering pull_price, pulled by the channel every 100 ms.
        int[] n = { 0 };
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        DynamicImplementation pullQuote = new DynamicImplementation() {
            public String[] _all_interfaces(POA poa, byte[] id) { return new String[] { PULL }; }

            public void invoke(ServerRequest r)
            {
                NVList args = client.create_list(0);
                // Only pull_price yields data, numbered 1.0, 2.0 and so on in call order; n is
                // locked as ORB threads may call concurrently.
                if (r.operation().equals("pull_price")) {
                    Any s = client.create_any(), v = client.create_any();
                    s.type(tc(TCKind.tk_string));
                    v.type(tc(TCKind.tk_double));
                    args.add_value("symbol", s, org.omg.CORBA.ARG_OUT.value);
                    args.add_value("value", v, org.omg.CORBA.ARG_OUT.value);
                    r.arguments(args);
                    s.insert_string("P");
                    synchronized (n) { v.insert_double(++n[0]); }
                } else {
                    r.arguments(args);
                    // Any other operation is held until done is counted down at the end, then
                    // fails with NO_RESOURCES, so the channel gets no notes from this supplier.
                    try { done.await(); } catch (InterruptedException e) { }
                    throw new org.omg.CORBA.NO_RESOURCES();
                }
            }
        };
        TypedPullSupplierPOA ts = new TypedPullSupplierPOA() {
            public org.omg.CORBA.Object get_typed_supplier()
            {
                try {
                    return _default_POA().servant_to_reference(pullQuote);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            public Any pull() { return null; }
            public Any try_pull(BooleanHolder h) { return null; }
            public void disconnect_pull_supplier() { }
        };
        // From here the channel calls pullQuote's pull_price about every 100 ms and queues each
        // value for the pull form.
        ch.for_suppliers().obtain_typed_pull_consumer(PULL).connect_pull_supplier(ts._this(client));
        // The first two values arrive in order: P with 1.0, then 2.0.
        assertEquals("price(P,1.0)", pull(pq, "pull_price"));
        assertEquals("price(P,2.0)", pull(pq, "pull_price"));
        // Pushing a note wakes the thread blocked earlier on pull_note.
        call(q, "note", 5);
        t.join(5000);
        assertEquals("note(5)", waited[0]);
        // Releases every invoke still held on the latch so its ORB thread can finish.
        done.countDown();
    }

    /** Destroy disconnects typed proxies, later calls fail; idle typed proxies are reaped. */
    @Test
    public void typedChannelsAreDestroyedAndReaped() throws Exception
    {
        TypedEventChannel ch = channel();
        Supplier s = new Supplier();
        org.omg.CORBA.Object q = supplier(ch, s).get_typed_consumer();
        Consumer c = new Consumer();
        ProxyPushSupplier p = ch.for_consumers().obtain_typed_push_supplier(QUOTE);
        p.connect_push_consumer(c._this(client));
        ch.destroy();
        // Destroy has already disconnected both ends by the time it returns.
        assertTrue(s.disconnected && c.disconnected);
        try {
            // The proxy's typed consumer no longer exists once the channel is gone.
            call(q, "note", 1);
            fail();
        } catch (OBJECT_NOT_EXIST e) {
        }

        // With reap frequency and inactivity timeout both 1, the idle proxy must be reaped and its
        // supplier disconnected within 4000 ms.
        TypedEventChannel reaped = channel("ooc.event.reap_frequency", "1", "ooc.event.inactivity_timeout", "1");
        Supplier s2 = new Supplier();
        supplier(reaped, s2);
        assertTrue(await(4000, () -> s2.disconnected));
    }

    /** The repository's stubs call destroy on a servant in the same process once. */
    @Test
    public void destroyReachesACoLocatedRepositoryObjectOnce() throws Exception
    {
        int[] calls = { 0 };
        // Serves every operation of the proxied interface: destroy is counted and a second destroy
        // throws BAD_INV_ORDER, while every call returns null.
        java.lang.reflect.InvocationHandler ops = (proxy, m, args) -> {
            if (m.getName().equals("destroy") && ++calls[0] > 1)
                throw new BAD_INV_ORDER("destroyed again");
            return null;
        };
        ClassLoader loader = getClass().getClassLoader();
        POA poa = rootPOA(client);
        // The tie is activated on the client's root POA and called through its narrowed stub in
        // this same process, so the count shows how often the stub reaches the servant.
        IRObjectHelper.narrow(poa.servant_to_reference(new IRObjectPOATie((IRObjectOperations)
            Proxy.newProxyInstance(loader, new Class[] { IRObjectOperations.class }, ops)))).destroy();
        assertEquals(1, calls[0]);
        // Reset so the NativeDef check, which reaches destroy through the same handler, counts
        // from zero.
        calls[0] = 0;
        NativeDefHelper.narrow(poa.servant_to_reference(new NativeDefPOATie((NativeDefOperations)
            Proxy.newProxyInstance(loader, new Class[] { NativeDefOperations.class }, ops)))).destroy();
        assertEquals(1, calls[0]);
    }
}
