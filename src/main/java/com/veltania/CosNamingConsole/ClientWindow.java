/*
 * Builds the console's main window around one ORB and a root naming context. A BindingModel is
 * made for the root, and its node becomes the tree's root. Selecting a tree node points the single
 * shared table model at that node's model and context. The View menu drives the table through
 * refresh, details and sort mode. Closing the window destroys the root node and shuts the ORB
 * down.
 */
package com.veltania.CosNamingConsole;

import com.veltania.CosNaming.OBNamingContextPackage.BindingUnion;
import com.veltania.CosNaming.OBNamingContextPackage.ExtendedBinding;
import com.veltania.CosNamingConsole.Util.BindingModel;
import com.veltania.CosNamingConsole.Util.Sorter;
import com.veltania.Util.GUI.AppStandards;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeSelectionModel;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

/**
  * The console's main window: the tree of contexts, beside the table
  * of the bindings of the selected context. Closing it removes its
  * listeners from the service and shuts the ORB down, which ends the
  * program.
  */
public final class ClientWindow extends JFrame {
    private BindingTreeModel  treeModel_;
    /**
     * One table model serves every context; select() switches it between node models.
     */
    private BindingTableModel tableModel_;
    private JTree             tree_;

    /**
      * Turns the updates from the naming service off (or on) for the
      * windows created afterwards.
      */
    public static void setNoUpdates(boolean noUpdates) {
        BindingModel.setNoUpdates(noUpdates);
    }

    /**
     * obj must be a naming context reference, because it is narrowed to one right away.
     */
    public ClientWindow(Point location, final ORB orb, org.omg.CORBA.Object obj) {
        super(AppStandards.getString("TitleKey"));

        NamingContext root = NamingContextHelper.narrow(obj);
        // The root is shown under the service name with an empty kind.
        NameComponent[] name = { new NameComponent(Main.serviceName_, "") };
        BindingUnion bo = new BindingUnion();
        // Marks the binding as a context binding that holds root.
        bo.nc(root);

        tableModel_ = new BindingTableModel();
        // The tree model starts without a root because the BindingModel that creates the root node
        // needs this tree model first.
        treeModel_  = new BindingTreeModel(null);
        BindingModel model = new BindingModel(orb, treeModel_, tableModel_,
                                  new BindingInfo(null, new ExtendedBinding(name, bo, 0)));
        treeModel_.setRoot(model.getNode());

        tree_ = new JTree(treeModel_);
        tree_.getSelectionModel().setSelectionMode(
                                  TreeSelectionModel.SINGLE_TREE_SELECTION);
        // Any change of selection, including the one at the end of the constructor, reloads the
        // table.
        tree_.addTreeSelectionListener(e -> select());
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                                          new JScrollPane(tree_),
                                          new JScrollPane(new JTable(tableModel_)));
        // Places the divider 220 pixels from the left edge of the 700-pixel-wide window.
        split.setDividerLocation(220);
        getContentPane().add(split);

        JMenu view = new JMenu(AppStandards.getString("ViewKey"));
        JMenuItem refresh = new JMenuItem(AppStandards.getString("RefreshKey"));
        refresh.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
        refresh.addActionListener(e -> refresh());
        view.add(refresh);
        final JCheckBoxMenuItem details =
            new JCheckBoxMenuItem(AppStandards.getString("DetailsKey"));
        details.addActionListener(e -> tableModel_.showDetails(details.isSelected()));
        view.add(details);
        view.addSeparator();
        ButtonGroup group = new ButtonGroup();
        String[] keys = { "UnsortedKey", "AscendingKey", "DescendingKey" };
        // Paired by index with keys, so entry i labels mode i; i == 0 makes Unsorted the selected
        // item at the start.
        int[] modes = { Sorter.UNSORTED, Sorter.ASCENDING, Sorter.DESCENDING };
        for (int i = 0; i < keys.length; i++) {
            // A copy per pass, because the lambda can't capture the changing loop variable.
            final int mode = modes[i];
            JRadioButtonMenuItem item =
                new JRadioButtonMenuItem(AppStandards.getString(keys[i]), i == 0);
            item.addActionListener(e -> tableModel_.setSortingMode(mode));
            // The button group keeps exactly one sort mode checked.
            group.add(item);
            view.add(item);
        }
        JMenuBar bar = new JMenuBar();
        bar.add(view);
        setJMenuBar(bar);

        // Disposing rather than only hiding the window is what makes windowClosed fire.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                ((BindingNode) treeModel_.getRoot()).destroy();
                // false means the call does not wait for requests in progress to complete.
                orb.shutdown(false);
            }
        });
        // Selects the root, which fires select() and fills the table with the root's bindings.
        tree_.setSelectionRow(0);
        setLocation(location);
        setSize(700, 450);
        setVisible(true);
        //  the root's children are added on the event dispatch thread
        SwingUtilities.invokeLater(() -> tree_.expandRow(0));
    }

    /**
      * Shows the bindings of the selected context in the table.
      */
    private void select() {
        BindingNode node = (BindingNode) tree_.getLastSelectedPathComponent();
        // Null when the selection is cleared, for example after the selected node is removed.
        if (node == null)
            return;
        // The model is set before the context, so both refer to the same node when the table
        // rebuilds.
        tableModel_.setModel(node.getModel());
        tableModel_.setContext(((BindingInfo) node.getUserObject()).getContext());
    }

    /**
      * Reloads the loaded contexts of the tree and the table.
      */
    private void refresh() {
        treeModel_.refresh((BindingNode) treeModel_.getRoot());
        // Reloads the table from the node that is still selected, which the refreshed tree may
        // have changed.
        select();
    }
}
