/*
 * Callbacks a listener receives when a naming context's bindings change: a context or object is
 * added, removed or renamed. Each callback names the parent context and the binding's name.
 */
package com.veltania.CosNaming;

import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;

public interface BindingListenerOperations {

    void context_added(NamingContext parent, NamingContext nc,
                       NameComponent name);

    void context_removed(NamingContext parent, NamingContext nc,
                         NameComponent name);

    /**
     * old_name and new_name give the binding's name before and after the change.
     */
    void context_changed(NamingContext parent, NamingContext nc,
                         NameComponent old_name, NameComponent new_name);

    void object_added(NamingContext parent, org.omg.CORBA.Object obj,
                      NameComponent name);

    void object_removed(NamingContext parent, org.omg.CORBA.Object obj,
                        NameComponent name);

    void object_changed(NamingContext parent, org.omg.CORBA.Object obj,
                        NameComponent old_name, NameComponent new_name);

}
/*          end interface BindingListenerOperations */
