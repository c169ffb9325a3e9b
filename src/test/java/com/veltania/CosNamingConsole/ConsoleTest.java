/*
 * Drives the console's tree and table models headlessly against a naming server process, joined as
 * ClientWindow joins them. start launches the server on a free port with a fresh log, initialises
 * an ORB through ORBManager with NameService pointing at it, activates the root POA for the
 * models' callbacks, and waits for the root to resolve. Each test binds its own context under the
 * root, builds the models with open, and reads or edits them on the Swing event thread through
 * edt; waitFor polls for changes that arrive by callback. Updates are turned back on after each
 * test.
 */
package com.veltania.CosNamingConsole;

import static org.junit.Assert.*;

import com.veltania.CosNaming.BindingListener;
import com.veltania.CosNaming.OBNamingContext;
import com.veltania.CosNaming.OBNamingContextHelper;
import com.veltania.CosNaming.OBNamingContextPackage.BindingUnion;
import com.veltania.CosNaming.OBNamingContextPackage.ExtendedBinding;
import com.veltania.CosNamingConsole.Util.BindingModel;
import com.veltania.CosNamingConsole.Util.BindingUtil;
import com.veltania.CosNamingConsole.Util.Sorter;
import com.veltania.Util.CORBA.ORBManager;
import com.veltania.Util.GUI.AppStandards;

import java.awt.HeadlessException;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringSeqHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;
import org.omg.CosNaming.NamingContextPackage.NotFound;
import org.omg.PortableServer.POAHelper;

/**
 * What the console does through its models (headless, as ClientWindow joins them) against the naming
 * server started as the README does, on 127.0.0.1.
 */
public class ConsoleTest {
    static Process server;
    static ORB orb;
    static NamingContextExt root;
    static String cp, corbaloc;
    /**
     * Set inside open on the event thread and read by select, rows and row; each test's open
     * replaces them.
     */
    BindingTreeModel tree;
    BindingTableModel table;

    @BeforeClass
    public static void start() throws Exception {
        int port;
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            port = s.getLocalPort();
        }
        corbaloc = "corbaloc::127.0.0.1:" + port + "/NameService";
        cp = "target/classes" + File.pathSeparator
            + new String(Files.readAllBytes(new File("target/classpath").toPath())).trim();
        File db = new File(Files.createTempDirectory("console").toFile(), "ns.db");
        db.getParentFile().deleteOnExit();
        // The same launch as NamingServerTest's builder, with output sent to a file beside the
        // log.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", cp,
            "com.veltania.CosNaming.Server", "--start", "-d", db.getPath(),
            "-OAport", "" + port, "-OAhost", "127.0.0.1").redirectErrorStream(true)
            .redirectOutput(new File(db.getParentFile(), "out")).start();
        Properties props = new Properties();
        props.put("org.omg.CORBA.ORBClass", "com.veltania.CORBA.ORB");
        props.put("org.omg.CORBA.ORBSingletonClass", "com.veltania.CORBA.ORBSingleton");
        props.put("jacorb.retries", "0");
        // The -ORBInitRef mapping lets resolve_initial_references("NameService") below reach the
        // server; -OAhost puts this ORB's own object adapter on 127.0.0.1.
        orb = ORBManager.init(new StringSeqHolder(new String[] {
            "-ORBInitRef", "NameService=" + corbaloc, "-OAhost", "127.0.0.1" }), props);
        // Activated so the models' listener servants can be called back by the server.
        POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
        AppStandards.init(Main.bundle_);
        // Up to 100 tries 200 ms apart; fails early if the server process has exited.
        for (int i = 0; root == null; i++) {
            try {
                root = NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
            } catch (org.omg.CORBA.SystemException e) {
                assertTrue("server did not start", i < 100 && server.isAlive());
                Thread.sleep(200);
            }
        }
    }

    @AfterClass
    public static void stop() {
        server.destroyForcibly();
        orb.shutdown(false);
    }

    /**
     * setNoUpdates is static, so a test that turns updates off would leave them off for the next
     * test.
     */
    @After
    public void updatesOn() {
        BindingModel.setNoUpdates(false);
    }

    /**
     * Runs c on the Swing event thread and waits for it; an Error such as a failed assertion in c
     * is rethrown as it is, any other exception unwrapped from the ExecutionException.
     */
    static <T> T edt(Callable<T> c) throws Exception {
        FutureTask<T> f = new FutureTask<T>(c);
        SwingUtilities.invokeLater(f);
        try {
            return f.get();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error)
                throw (Error) e.getCause();
            throw (Exception) e.getCause();
        }
    }

    /**
     * Up to 100 tries 50 ms apart, about 5 s, each one evaluating c on the event thread; the final
     * assertEquals reports the last value on timeout.
     */
    static void waitFor(String expected, Callable<String> c) throws Exception {
        for (int i = 0; !expected.equals(edt(c)) && i < 100; i++)
            Thread.sleep(50);
        assertEquals(expected, edt(c));
    }

    /** The models of a window on nc, built as ClientWindow builds them, with nc selected. */
    BindingNode open(NamingContext nc) throws Exception {
        // nc goes into the context branch of a BindingUnion under the name Main.serviceName_ with
        // timestamp 0; ascending mode is set before select, so the first rows are already sorted.
        return edt(() -> {
            table = new BindingTableModel();
            tree = new BindingTreeModel(null);
            BindingUnion bo = new BindingUnion();
            bo.nc(nc);
            BindingModel model = new BindingModel(orb, tree, table, new BindingInfo(null,
                new ExtendedBinding(new NameComponent[] { new NameComponent(Main.serviceName_, "") }, bo, 0)));
            tree.setRoot(model.getNode());
            table.setSortingMode(Sorter.ASCENDING);
            select(model.getNode());
            return model.getNode();
        });
    }

    void select(BindingNode node) {
        // The table takes both the node's model and the context from the node's BindingInfo.
        table.setModel(node.getModel());
        table.setContext(((BindingInfo) node.getUserObject()).getContext());
    }

    /** The table's rows as "id.kind" in order. */
    String rows() {
        List<String> l = new ArrayList<String>();
        for (int i = 0; i < table.getRowCount(); i++)
            l.add(table.getValueAt(i, 0) + "." + table.getValueAt(i, 1));
        return String.join(" ", l);
    }

    static String children(BindingNode n) {
        List<String> l = new ArrayList<String>();
        for (int i = 0; i < n.getChildCount(); i++)
            l.add(n.getChildAt(i).toString());
        // Sorted, so the result does not depend on the tree's child order.
        l.sort(null);
        return String.join(" ", l);
    }

    static BindingNode child(BindingNode n, String name) {
        for (int i = 0; i < n.getChildCount(); i++)
            if (n.getChildAt(i).toString().equals(name))
                return (BindingNode) n.getChildAt(i);
        return null;
    }

    int row(String id) {
        for (int i = 0; i < table.getRowCount(); i++)
            if (table.getValueAt(i, 0).equals(id))
                return i;
        // -1 when no row has that id.
        return -1;
    }

    static NamingContextExt context(String name, String... bindings) throws Exception {
        // Entries ending in '/' become subcontexts and others object bindings to root, bound in
        // order, so "c1/c11/" must come after "c1/".
        NamingContextExt nc = NamingContextExtHelper.narrow(root.bind_new_context(root.to_name(name)));
        for (String b : bindings) {
            if (b.endsWith("/"))
                nc.bind_new_context(nc.to_name(b.substring(0, b.length() - 1)));
            else
                nc.bind(nc.to_name(b), root);
        }
        return nc;
    }

    @Test
    public void showsTheRootsContextsAndBindings() throws Exception {
        root.bind_new_context(root.to_name("shownctx"));
        root.bind(root.to_name("shownobj.k"), root);
        BindingNode node = open(root);
        // The tree lists contexts only, while the table below lists every binding.
        assertTrue(edt(() -> children(node)).contains("shownctx"));
        assertFalse(edt(() -> children(node)).contains("shownobj"));
        String rows = edt(this::rows);
        assertTrue(rows, rows.contains("shownctx.") && rows.contains("shownobj.k"));
        // -f FILE: the reference is read and answers, so Main goes on to open the window
        File f = File.createTempFile("root", ".ior");
        f.deleteOnExit();
        Files.write(f.toPath(), (orb.object_to_string(root) + "\n").getBytes());
        // Main with -f reads the stringified reference from the file; headless, opening the window
        // throws HeadlessException from ClientWindow, so status 1 with that trace shows Main got
        // past reading and checking the reference.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
            "-Djava.awt.headless=true", "-cp", cp, Main.class.getName(), "-n", "-f", f.getPath())
            .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(1, p.waitFor());
        assertTrue(out, out.contains("HeadlessException") && out.contains("ClientWindow"));
    }

    @Test
    public void browseSortRefresh() throws Exception {
        // browse holds contexts c1, with c11 and object o inside, and c2, and objects b.x and a.y.
        NamingContextExt nc = context("browse", "c1/", "c2/", "b.x", "a.y", "c1/c11/", "c1/o");
        // With updates off, the server changes made below reach the models only through refresh.
        BindingModel.setNoUpdates(true);
        BindingNode top = open(nc);
        assertEquals("c1 c2", edt(() -> children(top)));
        edt(() -> {
            select(child(top, "c1"));
            assertEquals("c11. o.", rows());
            assertEquals("c11", children(child(top, "c1")));
            select(top);
            table.showDetails(true);
            assertEquals(3, table.getColumnCount());
            // Details add a third column with the binding time; the value at column 9 is the row's
            // BindingInfo, whose time in seconds is multiplied to milliseconds for
            // BindingUtil.getTime.
            assertEquals(BindingUtil.getTime(1000L * ((BindingInfo) table.getValueAt(0, 9)).getTime()),
                         table.getValueAt(0, 2));
            table.setSortingMode(Sorter.DESCENDING);
            // Descending by id puts c2 before c1 and b.x before a.y.
            assertEquals("c2. c1. b.x a.y", rows());
            return null;
        });
        nc.unbind(nc.to_name("c2"));
        nc.bind_new_context(nc.to_name("c3"));
        nc.bind(nc.to_name("d"), root);
        // The server has changed, but with no updates the tree still shows the old children.
        assertEquals("c1 c2", edt(() -> children(top)));
        edt(() -> {
            // refresh reloads top from the server; descending, the new object d sorts first.
            tree.refresh(top);
            select(top);
            assertEquals("c1 c3", children(top));
            assertEquals("d. c3. c1. b.x a.y", rows());
            return null;
        });
    }

    @Test
    public void renameByEditingIdOrKind() throws Exception {
        NamingContextExt nc = context("rename", "old/", "obj");
        BindingNode top = open(nc);
        assertEquals("old", edt(() -> children(top)));
        edt(() -> {
            // Column 0 renames by id and column 1 by kind; the resolves below show both reached
            // the server.
            table.setValueAt("new", row("old"), 0);
            table.setValueAt("k", row("obj"), 1);
            return null;
        });
        nc.resolve(nc.to_name("new"));
        nc.resolve(nc.to_name("obj.k"));
        for (String gone : new String[] { "old", "obj" })
            try {
                nc.resolve(nc.to_name(gone));
                fail(gone);
            } catch (NotFound e) {
            }
        // With updates on, the tree learns of the rename through the server's callback, so it is
        // polled rather than read at once.
        waitFor("new", () -> children(top));
        assertEquals("obj.k new.", edt(this::rows));
        try {
            edt(() -> {
                // A leading space makes the table ask about trimming; headless, that question
                // throws HeadlessException, and the binding keeps the name new.
                table.setValueAt(" new2", row("new"), 0);
                return null;
            });
            fail("no trim question");
        } catch (HeadlessException e) {
        }
        nc.resolve(nc.to_name("new"));
    }

    @Test
    public void changesOfOtherClientsShowUnlessNoUpdates() throws Exception {
        NamingContextExt nc = context("changes", "x/");
        BindingNode top = open(nc);
        edt(() -> children(top));
        nc.bind(nc.to_name("p"), root);
        nc.bind_new_context(nc.to_name("q"));
        // Made through nc like another client's rename, turning context q into r.k.
        OBNamingContextHelper.narrow(nc).rename(nc.to_name("q"), nc.to_name("r.k"));
        nc.unbind(nc.to_name("x"));
        // The table shows p and r.k, the tree only the context r.k, and x is gone from both.
        waitFor("p. r.k|r.k", () -> rows() + "|" + children(top));
        nc.unbind(nc.to_name("p"));
        waitFor("r.k", this::rows);

        BindingModel.setNoUpdates(true);
        // A window opened with updates off must show s in neither the table nor the tree, even
        // after 300 ms.
        BindingNode quiet = open(nc);
        edt(() -> children(quiet));
        nc.bind_new_context(nc.to_name("s"));
        Thread.sleep(300);
        assertEquals("r.k|r.k", edt(() -> rows() + "|" + children(quiet)));
    }

    @Test
    public void closeRemovesTheListenersOfTheWholeTree() throws Exception {
        NamingContextExt nc = context("close", "a/");
        BindingNode top = open(nc);
        BindingNode a = edt(() -> child(top, "a"));
        OBNamingContext[] contexts = { OBNamingContextHelper.narrow(nc),
            OBNamingContextHelper.narrow(nc.resolve(nc.to_name("a"))) };
        // add_listener returning false shows the listener of each node's model is already
        // registered with its context.
        BindingListener[] listeners = { top.getModel()._this(orb), a.getModel()._this(orb) };
        for (int i = 0; i < 2; i++)
            assertFalse("registered", contexts[i].add_listener(listeners[i]));
        // as ClientWindow's close does it
        edt(() -> {
            ((BindingNode) tree.getRoot()).destroy();
            return null;
        });
        for (int i = 0; i < 2; i++)
            assertFalse("removed", contexts[i].remove_listener(listeners[i]));
    }

    @Test
    public void failedAndUnheardRenamesKeepTreeAndTableTrue() throws Exception {
        NamingContextExt nc = context("r", "a/", "b/");
        // With updates off no callback renames the tree's node, so the table must rename it.
        BindingModel.setNoUpdates(true);
        BindingNode top = open(nc);
        edt(() -> {
            assertEquals("a b", children(top));
            // without updates the table renames the tree's node itself
            table.setValueAt("c", row("a"), 0);
            assertEquals("b c", children(top));
            // a failed rename renames nothing
            table.setValueAt("b", row("c"), 0);
            assertEquals("b c", children(top));
            assertEquals("c. b.", rows());
            return null;
        });
        // c on the server confirms the first rename.
        nc.resolve(nc.to_name("c"));
    }
}
