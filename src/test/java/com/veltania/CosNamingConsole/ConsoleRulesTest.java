/*
 * Checks the console's command-line handling, its option parser and its binding sorter without a
 * running naming service. run starts Main as a headless java process with connection retries off
 * and returns its exit status and combined output; the other tests drive GUIOptionFilter and
 * Sorter directly on values built in the test.
 */
package com.veltania.CosNamingConsole;

import static org.junit.Assert.*;

import com.veltania.CosNaming.OBNamingContextPackage.BindingUnion;
import com.veltania.CosNaming.OBNamingContextPackage.ExtendedBinding;
import com.veltania.CosNamingConsole.Util.Sorter;
import com.veltania.Util.BooleanOption;
import com.veltania.Util.OptionException;
import com.veltania.Util.StringOption;
import com.veltania.Util.GUI.GUIOptionFilter;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;
import org.omg.CosNaming.NameComponent;

/** Option parsing, sorting and the console's command line without a naming service. */
public class ConsoleRulesTest {
    /**
     * Returns the exit status and the output; output is read to end of stream before waitFor, so a
     * full pipe cannot stall the process.
     */
    private static String[] run(String... args) throws Exception {
        String cp = "target/classes" + File.pathSeparator
            + new String(Files.readAllBytes(new File("target/classpath").toPath())).trim();
        String[] cmd = new String[6 + args.length];
        String[] head = { System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
                          "-Djacorb.retries=0", "-cp", cp, Main.class.getName() };
        System.arraycopy(head, 0, cmd, 0, 6);
        System.arraycopy(args, 0, cmd, 6, args.length);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        return new String[] { "" + p.waitFor(), out };
    }

    @Test
    public void unreachableServiceAndBadOptionsExitWithStatusOne() throws Exception {
        // Nothing answers at port 1 on the local host, so Main prints just the one line and exits
        // with 1.
        String[] r = run("-ORBInitRef", "NameService=corbaloc::127.0.0.1:1/NameService");
        assertEquals("1", r[0]);
        assertEquals("Couldn't access Naming Service.", r[1].trim());
        r = run("-n", "--bogus");
        assertEquals("1", r[0]);
        assertTrue(r[1], r[1].startsWith("Error: unknown option `--bogus'") && r[1].contains("Usage:"));
        // -h with -v exits with 0 and the output ends with the version number.
        r = run("-h", "-v");
        assertEquals("0", r[0]);
        assertTrue(r[1], r[1].trim().endsWith("4.3.2"));
    }

    @Test
    public void optionsAreTakenInBothFormsAndTheRestIsLeft() throws Exception {
        GUIOptionFilter filter = new GUIOptionFilter();
        BooleanOption n = new BooleanOption('n', "no-updates"), h = new BooleanOption('h', "help");
        StringOption f = new StringOption('f', "file");
        filter.addOption(n);
        filter.addOption(h);
        filter.addOption(f);
        // Trace: "a" is kept; --no-updates sets n; -f takes the next argument as its value even
        // though it starts with '-', so "-n" is f's value and not the flag; "-" alone and "b" are
        // kept.
        String[] rest = filter.parse(new String[] { "a", "--no-updates", "-f", "-n", "-", "b" });
        assertArrayEquals(new String[] { "a", "-", "b" }, rest);
        assertTrue(n.isDefined());
        assertFalse(h.isDefined());
        assertEquals("-n", f.getValue());
        // A second parse with the long form replaces f's value.
        filter.parse(new String[] { "--file", "x" });
        assertEquals("x", f.getValue());
        // A -f without value, an unknown short option, a one-letter name after "--" and combined
        // short flags each raise OptionException naming the argument.
        for (String[] bad : new String[][] { { "-f" }, { "-x" }, { "--n" }, { "-nh" } }) {
            try {
                filter.parse(bad);
                fail(bad[0]);
            } catch (OptionException e) {
                assertTrue(e.getMessage(), e.getMessage().contains(bad[0]));
            }
        }
    }

    private static BindingInfo info(String id, String kind) {
        // One-component name id.kind bound to a null object, with timestamp 0.
        BindingUnion bo = new BindingUnion();
        bo.obj(null);
        return new BindingInfo(null, new ExtendedBinding(
            new NameComponent[] { new NameComponent(id, kind) }, bo, 0));
    }

    /**
     * The expected strings show each BindingInfo printing as id, or id.kind when the kind is set.
     */
    private static String names(Vector v) {
        StringBuilder b = new StringBuilder();
        for (Object o : v)
            b.append(o).append(' ');
        return b.toString().trim();
    }

    @Test
    public void sortingOrdersByIdThenKindWithinTheRange() {
        Vector v = new Vector();
        for (String[] n : new String[][] { { "b", "" }, { "a", "y" }, { "c", "" }, { "a", "x" }, { "A", "" } })
            v.addElement(info(n[0], n[1]));
        Sorter s = new Sorter();
        // A new Sorter leaves the order as it was, so its default mode does not reorder.
        s.sort(v, 0, v.size() - 1);
        assertEquals("b a.y c a.x A", names(v));
        s.setSortingMode(Sorter.ASCENDING);
        // Bounds are inclusive: 1..3 orders only a.y, c and a.x, leaving b and A in place; a.x
        // precedes a.y because equal ids fall back to the kind.
        s.sort(v, 1, 3);
        assertEquals("b a.x a.y c A", names(v));
        s.sort(v, 0, v.size() - 1);
        // The expected order puts A before every lowercase id.
        assertEquals("A a.x a.y b c", names(v));
        s.setSortingMode(Sorter.DESCENDING);
        s.sort(v, 0, v.size() - 1);
        assertEquals("c b a.y a.x A", names(v));
        // The empty range 0..-1 on an empty vector must not throw.
        s.sort(new Vector(), 0, -1);
    }
}
