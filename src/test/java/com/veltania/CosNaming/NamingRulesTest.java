/*
 * Checks the naming context rules against a server that Server.run starts on a background thread
 * inside the test's own ORB, with a fresh server and empty log for each test. start picks a free
 * port and a new temporary log file, startServer launches the server and polls its corbaloc
 * reference until the root answers, and stop shuts the ORB down and waits for the thread. The
 * tests cover resolving through nested and cyclic contexts, the exception and reason each bad call
 * gives, the stringified-name and URL forms, and how list splits its results between a list and an
 * iterator.
 */
package com.veltania.CosNaming;

import static com.veltania.CosNaming.NamingServerTest.n;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.BindingHolder;
import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextExtPackage.InvalidAddress;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.NotEmpty;
import org.omg.CosNaming.NamingContextPackage.NotFound;
import org.omg.CosNaming.NamingContextPackage.NotFoundReason;

/**
 * The naming rules, with Server.run in this process.
 */
public class NamingRulesTest {
    /**
     * The one ORB of the test, created in startServer and also handed to Server.run, so client
     * calls and the server share it.
     */
    ORB orb;
    Thread thread;
    /**
     * Set only once the server answers; startServer's loop runs while it is null, and stopServer
     * resets it so a later start waits again.
     */
    OBNamingContext root;
    int port;
    File db;

    void startServer(String... args) throws Exception {
        Properties props = new Properties();
        props.put("org.omg.CORBA.ORBClass", "com.veltania.CORBA.ORB");
        props.put("ooc.orb.oa.port", "" + port);
        props.put("ooc.orb.oa.host", "127.0.0.1");
        // Final locals give the anonymous thread its own references to the ORB and arguments.
        final ORB o = orb = ORB.init(new String[0], props);
        final String[] a = args;
        thread = new Thread() {
            public void run() {
                try {
                    Server.run(o, a);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
        // _non_existent makes a real request, so the loop ends only when the server answers; each
        // SystemException waits 100 ms, and the assertion fails once i reaches 200, after about 20
        // s.
        for (int i = 0; root == null; i++) {
            try {
                OBNamingContext r = OBNamingContextHelper.narrow(
                    orb.string_to_object("corbaloc::127.0.0.1:" + port + "/NameService"));
                r._non_existent();
                root = r;
            } catch (org.omg.CORBA.SystemException e) {
                assertTrue(i < 200);
                Thread.sleep(100);
            }
        }
    }

    void stopServer() throws Exception {
        // shutdown(true) waits for requests in progress; the join is bounded to 10 s so a server
        // that does not return cannot hold the test forever.
        orb.shutdown(true);
        thread.join(10000);
        orb.destroy();
        root = null;
    }

    @Before
    public void start() throws Exception {
        port = NamingServerTest.freePort();
        db = new File(Files.createTempDirectory("naming").toFile(), "ns.db");
        // The log file is in a fresh temporary directory and does not exist yet, which --start
        // needs, since NamingServerTest shows --start refusing an existing log.
        startServer("--start", "-d", db.getPath(), "-c", "0");
    }

    @After
    public void stop() throws Exception {
        stopServer();
    }

    @Test
    public void resolvesThroughNestedContexts() throws Exception {
        NamingContext a = root.bind_new_context(n("a"));
        NamingContext b = a.bind_new_context(n("b.k"));
        // n parses "b.k" as id b with kind k, so this path goes a, then (b, k), then the new
        // context c.
        root.bind_new_context(n("a/b.k/c"));
        root.bind(n("a/b.k/c/x"), a);
        // c/up is bound as a context back to a, making a cycle a → b.k → c → up → a.
        root.bind_context(n("a/b.k/c/up"), a);
        assertTrue(root.resolve(n("a/b.k/c/x"))._is_equivalent(a));
        // From b: c, then up, which is a, then b.k inside a, which is b again.
        assertTrue(b.resolve(n("c/up/b.k"))._is_equivalent(b));
        // Goes round the cycle once: a/b.k/c/up lands on a, then b.k/c/x ends at the object a.
        assertTrue(root.resolve_str("a/b.k/c/up/b.k/c/x")._is_equivalent(a));
        root.unbind(n("a/b.k/c/x"));
        try {
            root.resolve(n("a/b.k/c/x"));
            fail();
        } catch (NotFound e) {
            assertEquals(NotFoundReason._missing_node, e.why.value());
            assertEquals("x", e.rest_of_name[0].id);
        }
    }

    @Test
    public void exceptionCases() throws Exception {
        NamingContext a = root.bind_new_context(n("a"));
        root.bind(n("o"), a);
        NameComponent[] none = new NameComponent[0];
        // Every operation that takes a name rejects the empty sequence with InvalidName; rename
        // gets a valid old name so only the empty new name is at fault.
        for (Call r : new Call[] { () -> root.bind(none, a),
                                           () -> root.resolve(none),
                                           () -> root.unbind(none),
                                           () -> root.bind_new_context(none),
                                           () -> root.rename(n("o"), none),
                                           () -> root.to_string(none) })
            assertEquals(InvalidName.class, thrown(r).getClass());

        // o was bound with bind, as an object, so resolution does not go through it: the reason is
        // not_context and rest_of_name keeps both o and x.
        NotFound nf = (NotFound)thrown(() -> root.resolve(n("o/x")));
        assertEquals(NotFoundReason._not_context, nf.why.value());
        assertEquals(2, nf.rest_of_name.length);
        // rebind over a context binding fails with not_object and rebind_context over an object
        // binding with not_context, so neither may change a binding's type.
        nf = (NotFound)thrown(() -> root.rebind(n("a"), a));
        assertEquals(NotFoundReason._not_object, nf.why.value());
        nf = (NotFound)thrown(() -> root.rebind_context(n("o"), a));
        assertEquals(NotFoundReason._not_context, nf.why.value());
        for (Call r : new Call[] { () -> root.unbind(n("x")),
                                           () -> root.rename(n("x"), n("y")),
                                           () -> root.resolve(n("a/x")) })
            assertEquals(NotFoundReason._missing_node, ((NotFound)thrown(r)).why.value());

        // Each call targets a name already bound, of either type, including rename onto an
        // existing name.
        for (Call r : new Call[] { () -> root.bind(n("o"), a),
                                           () -> root.bind_context(n("a"), a),
                                           () -> root.bind_new_context(n("a")),
                                           () -> root.rename(n("o"), n("a")) })
            assertEquals(AlreadyBound.class, thrown(r).getClass());

        // root still holds a and o, so destroy is refused.
        assertEquals(NotEmpty.class, thrown(() -> root.destroy()).getClass());
        assertEquals(CannotProceed.class, thrown(() -> root.rename(n("a/x"), n("y"))).getClass());
        // b is unbound and destroyed, then bound again under gone, leaving a context binding to an
        // object that no longer exists.
        NamingContext b = a.bind_new_context(n("b"));
        a.unbind(n("b"));
        b.destroy();
        root.bind_context(n("gone"), b);
        // Resolution cannot go on past gone; cxt resolves a, matching the root, and rest_of_name
        // keeps both gone and x.
        CannotProceed cp = (CannotProceed)thrown(() -> root.resolve(n("gone/x")));
        assertTrue(cp.cxt.resolve(n("a"))._is_equivalent(a));
        assertEquals(2, cp.rest_of_name.length);
        assertEquals(OBJECT_NOT_EXIST.class, thrown(() -> b.destroy()).getClass());

        // An empty address and one without a protocol part, such as the leading ':' accepted
        // below, are both rejected.
        assertEquals(InvalidAddress.class, thrown(() -> root.to_url("", "a")).getClass());
        assertEquals(InvalidAddress.class, thrown(() -> root.to_url("host", "a")).getClass());
    }

    @Test
    public void stringifiedNames() throws Exception {
        // Covers an escaped '/', an escaped '.', an empty id and kind, an empty id with kind k,
        // and a backslash.
        NameComponent[] name = { new NameComponent("a/b", "c.d"), new NameComponent("", ""),
                                 new NameComponent("", "k"), new NameComponent("x\\y", "") };
        String s = root.to_string(name);
        // Trace: a/b with kind c.d gives a\/b.c\.d, the empty component gives '.', the empty id
        // with kind k gives '.k', and x\y gives x\\y.
        assertEquals("a\\/b.c\\.d/./.k/x\\\\y", s);
        NameComponent[] back = root.to_name(s);
        assertEquals(name.length, back.length);
        for (int i = 0; i < name.length; i++) {
            assertEquals(name[i].id, back[i].id);
            assertEquals(name[i].kind, back[i].kind);
        }
        // In order: empty string, empty component between slashes, leading slash, trailing slash,
        // trailing dot, two unescaped dots, and a lone trailing backslash.
        for (String bad : new String[] { "", "a//b", "/a", "a/", "a.", "a.b.c", "a\\" })
            assertEquals(bad, InvalidName.class, thrown(() -> root.to_name(bad)).getClass());
        // The stringified name is URL-escaped after '#': the escaping backslash becomes %5c and
        // '%' becomes %25, while '/' stays; the address follows corbaname: as given.
        assertEquals("corbaname::h:1,iiop:1.2@h2#a%5c/b/c%25d", root.to_url(":h:1,iiop:1.2@h2", "a\\/b/c%d"));
    }

    @Test
    public void listHandsTheRestToAnIterator() throws Exception {
        for (int i = 0; i < 5; i++)
            root.bind(n("o" + i), root);
        BindingListHolder bl = new BindingListHolder();
        BindingIteratorHolder bi = new BindingIteratorHolder();
        // Java's -1 reaches the IDL unsigned count as its largest value, so all five come back in
        // the list and no iterator is returned.
        root.list(-1, bl, bi);
        assertEquals(5, bl.value.length);
        assertNull(bi.value);
        // With 2, the other three go to the iterator: next_n(2) gives two, next_one the last, and
        // both then return false.
        root.list(2, bl, bi);
        assertEquals(2, bl.value.length);
        assertTrue(bi.value.next_n(2, bl));
        assertEquals(2, bl.value.length);
        BindingHolder b = new BindingHolder();
        assertTrue(bi.value.next_one(b));
        assertFalse(bi.value.next_one(b));
        assertFalse(bi.value.next_n(1, bl));
        bi.value.destroy();
    }

    /**
     * Lets lambdas that throw checked exceptions such as NotFound be passed to thrown.
     */
    interface Call {
        void run() throws Exception;
    }

    /**
     * Returns c's exception, failing the test if nothing is thrown; Errors, assertion failures
     * included, are not caught and pass straight through.
     */
    static Throwable thrown(Call c) {
        try {
            c.run();
        } catch (Exception e) {
            return e;
        }
        throw new AssertionError("nothing thrown");
    }
}
