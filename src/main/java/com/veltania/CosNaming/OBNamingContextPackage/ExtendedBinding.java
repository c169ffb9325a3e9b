package com.veltania.CosNaming.OBNamingContextPackage;

import org.omg.CORBA.portable.IDLEntity;
import org.omg.CosNaming.NameComponent;

/**
 * A binding with the time of its last change, in seconds since the epoch.
 */
final public class ExtendedBinding implements IDLEntity {

    public ExtendedBinding() {
    }

    public ExtendedBinding(NameComponent[] binding_name,
                           BindingUnion bound_obj,
                           int timestamp) {
        this.binding_name = binding_name;
        this.bound_obj = bound_obj;
        this.timestamp = timestamp;
    }

    public NameComponent[] binding_name;
    public BindingUnion bound_obj;
    public int timestamp;
}
/*          end class ExtendedBinding */
