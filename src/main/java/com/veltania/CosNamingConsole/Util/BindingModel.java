package com.veltania.CosNamingConsole.Util;

import com.veltania.CosNaming.BindingListener;
import com.veltania.CosNaming.BindingListenerPOA;
import com.veltania.CosNaming.OBNamingContext;
import com.veltania.CosNaming.OBNamingContextHelper;
import com.veltania.CosNaming.OBNamingContextPackage.BindingUnion;
import com.veltania.CosNaming.OBNamingContextPackage.ExtendedBinding;
import com.veltania.CosNamingConsole.BindingInfo;
import com.veltania.CosNamingConsole.BindingNode;
import com.veltania.CosNamingConsole.BindingTableModel;
import com.veltania.CosNamingConsole.BindingTreeModel;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.UserException;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.PortableServer.POA;

/**
  * The model of one context in the tree. It owns the context's
  * BindingNode and hands the changes of the context to its views: the
  * tree (child contexts) and the table (all bindings, when the table
  * shows this model). Unless updates are turned off, it registers with
  * the context as a BindingListener, so that changes made by other
  * clients arrive here. Changes are handled on the event dispatch thread.
  */
public final class BindingModel extends BindingListenerPOA {
    private static boolean noUpdates_;

    private ORB               orb_;
    private BindingTreeModel  tree_;
    private BindingTableModel table_;
    private BindingNode       node_;
    private OBNamingContext   obnc_;
    private BindingListener   listener_;

    /**
      * Creates the model and its node for the context binding in info.
      */
    public BindingModel(ORB orb, BindingTreeModel tree,
                        BindingTableModel table, BindingInfo info) {
        orb_   = orb;
        tree_  = tree;
        table_ = table;
        node_  = new BindingNode(this, info);

        if (!noUpdates_) {
            try {
                obnc_ = OBNamingContextHelper.narrow(info.getContext());
                if (obnc_.callbacks_active()) {
                    listener_ = _this(orb_);
                    obnc_.add_listener(listener_);
                }
                else
                    noUpdates_ = true;  //  the service sends no callbacks
            }
            catch (SystemException e) {
                //  no updates for this context
            }
        }
    }

    public static void setNoUpdates(boolean noUpdates) {
        noUpdates_ = noUpdates;
    }

    /**
      * Returns true if changes are not sent to the models by the naming
      * service.
      */
    public static boolean getNoUpdates() {
        return noUpdates_;
    }

    public BindingNode getNode() {
        return node_;
    }

    /**
      * Stops listening to the context.
      */
    public void destroy() {
        if (listener_ == null)
            return;
        try {
            obnc_.remove_listener(listener_);
        }
        catch (SystemException e) {
        }
        try {
            POA poa = _default_POA();
            poa.deactivate_object(poa.servant_to_id(this));
        }
        catch (UserException e) {
        }
        listener_ = null;
    }

    /**
      * Returns true if the call was handed to the event dispatch thread.
      */
    private static boolean later(Runnable r) {
        if (SwingUtilities.isEventDispatchThread())
            return false;
        SwingUtilities.invokeLater(r);
        return true;
    }

    /**
      * Returns the loaded child node of the given name, or null.
      */
    private BindingNode findChild(NameComponent name) {
        Vector children = node_.getChildren();
        for (int i = 0; i < children.size(); i++) {
            BindingNode n = (BindingNode) children.elementAt(i);
            BindingInfo info = (BindingInfo) n.getUserObject();
            if (info.getID().equals(name.id) && info.getKind().equals(name.kind))
                return n;
        }
        return null;
    }

    public void context_added(NamingContext parent, NamingContext nc,
                              NameComponent name) {
        if (later(() -> context_added(parent, nc, name)))
            return;
        //  an unloaded node fetches its children when it is expanded
        if (node_.hasLoaded()) {
            NameComponent[] n = { new NameComponent(name.id, name.kind) };
            BindingUnion bo = new BindingUnion();
            bo.nc(nc);
            BindingInfo info = new BindingInfo(parent, new ExtendedBinding(n, bo, 0));
            BindingModel model = new BindingModel(orb_, tree_, table_, info);
            tree_.insertNodeInto(model.getNode(), node_, node_.getChildCount());
        }
        table_.contextAdded(this, parent, nc, name);
    }

    public void context_removed(NamingContext parent, NamingContext nc,
                                NameComponent name) {
        if (later(() -> context_removed(parent, nc, name)))
            return;
        BindingNode n = findChild(name);
        if (n != null) {
            tree_.removeNodeFromParent(n);
            n.destroy();
        }
        table_.contextRemoved(this, name);
    }

    public void context_changed(NamingContext parent, NamingContext nc,
                                NameComponent old_name, NameComponent new_name) {
        if (later(() -> context_changed(parent, nc, old_name, new_name)))
            return;
        BindingNode n = findChild(old_name);
        if (n != null) {
            NameComponent[] name = { new NameComponent(new_name.id, new_name.kind) };
            ((BindingInfo) n.getUserObject()).getBinding().binding_name = name;
            tree_.nodeChanged(n);
        }
        table_.contextChanged(this, old_name, new_name);
    }

    public void object_added(NamingContext parent, org.omg.CORBA.Object obj,
                             NameComponent name) {
        if (later(() -> object_added(parent, obj, name)))
            return;
        table_.objectAdded(this, parent, obj, name);
    }

    public void object_removed(NamingContext parent, org.omg.CORBA.Object obj,
                               NameComponent name) {
        if (later(() -> object_removed(parent, obj, name)))
            return;
        table_.objectRemoved(this, name);
    }

    public void object_changed(NamingContext parent, org.omg.CORBA.Object obj,
                               NameComponent old_name, NameComponent new_name) {
        if (later(() -> object_changed(parent, obj, old_name, new_name)))
            return;
        table_.objectChanged(this, old_name, new_name);
    }
}
