package com.veltania.CosNamingConsole;

import com.veltania.CosNaming.OBNamingContextPackage.ExtendedBinding;
import com.veltania.CosNamingConsole.Util.BindingModel;
import com.veltania.CosNamingConsole.Util.BindingUtil;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CosNaming.NamingContext;

/**
  * This class represents one node in a tree of bindings. It wraps
  * around a BindingInfo. If the BindingInfo represents a NamingContext,
  * then the node can dynamically load the children of itself.
  * @see BindingInfo
  * @see BindingTreeModel
  */
final public class BindingNode extends DefaultMutableTreeNode {
    private BindingModel bindingModel_;

    /**
      * Keeps track of whether or not the children have already been
      * loaded into the tree. When the user expands the first time, 
      * the children need to be loaded. If the children of the node change,
      * the children have to be reloaded, which is done in the BindingTreeModel.
      * @see BindingTreeModel
      */
    private boolean hasLoaded_;    

    /**
      * Constructs a BindingNode with the BindingModel reponsible for updating
      * this binding node and some BindingInfo.
      */
    public BindingNode(BindingModel bindingModel, BindingInfo info) {
        super(info);
        bindingModel_ = bindingModel;
    }

    /**
      * Gets the BindingModel that is responsible for updating this node and
      * all child nodes.
      */
    public BindingModel getModel() {
        return bindingModel_;
    }

    /**
      * Removes and destroys all child nodes, then destroys the model
      * that this BindingNode is associated with.
      */
    public void destroy() {
        // isLeaf() goes through the overridden getChildCount(), so destroying a node whose
        // children were never loaded loads them first. Each child is detached, then destroys its
        // own subtree and model, before this node's model is destroyed.
        while (!isLeaf()) {
            BindingNode n = (BindingNode) getFirstChild();
            remove(n);
            n.destroy();            
        }
        bindingModel_.destroy();
    }

    /**
      * check to see if the children have been loaded. If they have not,
      * then they are loaded, and then getChildCount() is called on the
      * superclass.
      */
    public int getChildCount() {
        // Children are fetched lazily, on the first child count request from the tree or from
        // isLeaf().
        if (!hasLoaded_)
            loadChildren();
        return super.getChildCount();
    }

    /**
      * Loads the children of the NamingContext represented by this node.
      * If the child is a NamingContext, then a child node is created. 
      */
    private void loadChildren() {
        // The flag is set before fetching, so a failed fetch is not retried. A nested
        // getChildCount() call made while children are being added also does not reload. Child
        // nodes are created through the model's context_added rather than inserted here, and only
        // bound contexts become children.
        hasLoaded_ = true;

        NamingContext nc = ((BindingInfo) getUserObject()).getContext();        
        try {
            Vector v = BindingUtil.getContextsFromContext(nc);
            Enumeration e = v.elements();

            while (e.hasMoreElements()) {
                ExtendedBinding extBinding = (ExtendedBinding) e.nextElement();
                bindingModel_.context_added(nc, extBinding.bound_obj.nc(), 
                extBinding.binding_name[0]);
            }
        }
        catch (OBJECT_NOT_EXIST e) {
            //  the context is gone, so there are no children to load
            return;
        }
    }

    /**
      * Returns true if this node has loaded it's children, false
      * otherwise.
      */
    public boolean hasLoaded() {
        return hasLoaded_;
    }

    /**
      * Returns the children of this node. Do not use this method
      * in the method of determining the children of this node - use
      * getChildCount().
      */
    public Vector getChildren() {
        // Reads the inherited field directly so no loading is triggered; it is null until the
        // first child is added. The copy lets callers remove entries without altering this node.
        Vector v = children;
        if (v != null)
            return (Vector) v.clone();
        return new Vector(0);
    }
}
