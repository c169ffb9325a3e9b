package com.veltania.CosNaming;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Object type for listeners of binding changes; it adds the CORBA object and IDL entity types to
 * the callback operations.
 */
public interface BindingListener extends BindingListenerOperations,
                                         org.omg.CORBA.Object,
                                         IDLEntity {
}
/*          end interface BindingListener */
