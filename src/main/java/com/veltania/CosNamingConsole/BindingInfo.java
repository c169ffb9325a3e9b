package com.veltania.CosNamingConsole;

import com.veltania.CosNaming.OBNamingContextPackage.ExtendedBinding;
import com.veltania.CosNamingConsole.Util.BindingUtil;

import org.omg.CosNaming.BindingType;
import org.omg.CosNaming.NamingContext;

/**
  * This class is used to encapsulate an ExtendedBinding. It 
  * provides easy access to the contained binding's id, kind, type, 
  * and reference, along with some utility methods (such as converting
  * the binding into a String).
  */
final public class BindingInfo {
    private org.omg.CORBA.Object obj_;
    private NamingContext        nc_;
    private NamingContext        parent_;
    private ExtendedBinding      extBinding_;

    /**
      * Constructs the BindingInfo. The parent is the
      * NamingContext that the binding is contained in, and
      * the new binding is created from the extBinding provided.
      */
    public BindingInfo(NamingContext parent, ExtendedBinding extBinding) {
        super();

        parent_     = parent;
        extBinding_ = extBinding;

        // A context binding sets both nc_ and obj_ to the same reference, so getObject() works for
        // every binding. An object binding leaves nc_ null, and callers test getContext() for null
        // to tell the two apart. Throws BAD_OPERATION if bound_obj was never set.
        if (extBinding_.bound_obj.discriminator() == BindingType.ncontext) {            
            nc_  = extBinding_.bound_obj.nc();
            obj_ = nc_;
        }
        else 
            obj_ = extBinding_.bound_obj.obj();
    }

    /**
      * Returns the ID of the binding contained
      */
    public String getID() {
        // Only the first name component is read, so each binding is treated as a one-component
        // name within its parent. An empty binding_name throws here.
        return extBinding_.binding_name[0].id;
    }

    /**
      * Returns the kind of the binding contained
      */
    public String getKind() {
        return extBinding_.binding_name[0].kind;
    }

    /**
      * Gets the last time the binding has been modified
      */
    public int getTime() {
        // Seconds, not milliseconds: the table model multiplies it by 1000 for display and stores
        // currentTimeMillis() / 1000.
        return extBinding_.timestamp;
    }

    /**
      * Returns a String representation of the binding.
      */
    public String toString() {
        return BindingUtil.getFullName(extBinding_);
    }

    /**
      * If this binding represents a NamingContext, then the object
      * returned will be a NamingContext, otherwise, the object returned will
      * be of type org.omg.CORBA.Object.
      */
    public org.omg.CORBA.Object getObject() {
        return obj_;
    }

    /**
      * Gets the object as a NamingContext. If this method returns null,
      * then the object does not represent a NamingContext
      */
    public NamingContext getContext() {
        return nc_;
    }

    /**
      * Gets the NamingContext in which this binding is contained.
      */
    public NamingContext getParentContext() {
        return parent_;
    }

    /**
      * Gets the ExtendedBinding that is used to create this
      * BindingInfo.
      */
    public ExtendedBinding getBinding() {
        return extBinding_;
    }

    /**
      * Sets the object associated with this binding.
      */
    public void setObject(org.omg.CORBA.Object obj) {
        // Updates the cached references and the wrapped binding's union, so getBinding()
        // reflects the change; an object is no context.
        obj_ = obj;
        nc_ = null;
        extBinding_.bound_obj.obj(obj);
    }

    /**
      * Sets the context associated with this binding.
      */
    public void setContext(NamingContext nc) {
        // A context is also the object of the binding, so obj_, nc_ and the union's ncontext
        // branch are all set.
        obj_ = nc;
        nc_ = nc;
        extBinding_.bound_obj.nc(nc);
    }
}
