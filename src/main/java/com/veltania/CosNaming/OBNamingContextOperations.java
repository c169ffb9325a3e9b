/*
 * Adds to the standard NamingContextExt operations: a listing with timestamps, registration and
 * removal of listeners for binding changes, a query of whether such callbacks run, and renaming of
 * a binding.
 */
package com.veltania.CosNaming;

import com.veltania.CosNaming.OBNamingContextPackage.ExtendedBinding;

import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextExtOperations;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.NotFound;

public interface OBNamingContextOperations extends NamingContextExtOperations {

    ExtendedBinding[] list_extended();

    boolean add_listener(BindingListener listener);

    boolean remove_listener(BindingListener listener);

    boolean callbacks_active();

    void rename(NameComponent[] n, NameComponent[] new_n)
        throws NotFound, AlreadyBound, CannotProceed, InvalidName;

}
/*          end interface OBNamingContextOperations */
