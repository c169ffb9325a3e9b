/*
 * Reconciles loaded tree nodes with the sub-contexts the server now lists. A child whose id and
 * kind match a listed binding stays, and the other children are removed. Each listed binding with
 * no node is looked up and reported to the node's BindingModel as an added context. Unloaded nodes
 * are skipped, since getChildCount loads them on first use.
 */
package com.veltania.CosNamingConsole;

import com.veltania.CosNaming.OBNamingContextPackage.ExtendedBinding;
import com.veltania.CosNamingConsole.Util.BindingUtil;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultTreeModel;

import org.omg.CORBA.SystemException;
import org.omg.CosNaming.NamingContext;

/**
  * Keeps track of bindings in the tree.
  */
final public class BindingTreeModel extends DefaultTreeModel {

    BindingTreeModel(BindingNode root) {
        super(root);
    }

    public void refresh(BindingNode n) {
        if (n.hasLoaded()) {
            NamingContext nc  = ((BindingInfo) n.getUserObject()).getContext();
            Vector        v   = new Vector();

            try {
                v = BindingUtil.getContextsFromContext(nc);
            }
            catch (SystemException e) {
                //  v stays empty, so all child nodes get removed
            }
            
            // getChildren returns a copy, so dropping matched entries does not touch the tree.
            Vector children = n.getChildren();
            for (int i = 0; i < children.size(); i++) {
                BindingNode   nChild = (BindingNode) children.elementAt(i);
                BindingInfo   info1  = (BindingInfo) nChild.getUserObject();
                for (int j = 0; j < v.size(); j++) {
                    ExtendedBinding extBinding = (ExtendedBinding) v.elementAt(j);
                    if (info1.getID().equals(extBinding.binding_name[0].id) &&
                        info1.getKind().equals(extBinding.binding_name[0].kind)) {
                        // The index steps back after each removal to undo the shift. Afterwards
                        // children holds only stale nodes and v holds only new bindings.
                        children.removeElementAt(i--);
                        v.removeElementAt(j--);
                        break;
                    }
                }
            }
            Enumeration enumr = children.elements();
            while (enumr.hasMoreElements()) 
                removeNodeFromParent((BindingNode) enumr.nextElement());

            int max = v.size();
            for (int i = 0; i < max; i++) {
                ExtendedBinding bind = (ExtendedBinding) v.elementAt(i);
                // A null lookup result leaves that binding out.
                NamingContext child = BindingUtil.getContextByName(nc, bind.binding_name);
                if (child != null)
                    n.getModel().context_added(nc, child, bind.binding_name[0]);
            }

            // Read again from the node so the removals above are reflected before recursing.
            enumr = n.children();
            while (enumr.hasMoreElements()) 
                refresh((BindingNode) enumr.nextElement());
        }
    }
}
