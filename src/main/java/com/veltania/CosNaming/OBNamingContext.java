/*
 * Joins the extended naming operations with the standard NamingContextExt interface as one IDL
 * object type.
 */
package com.veltania.CosNaming;

import org.omg.CORBA.portable.IDLEntity;
import org.omg.CosNaming.NamingContextExt;

public interface OBNamingContext extends OBNamingContextOperations,
                                         NamingContextExt,
                                         IDLEntity {
}
/*          end interface OBNamingContext */
