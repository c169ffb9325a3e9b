/*
 * Joins the typed factory operations with CORBA object behaviour, so references can be narrowed to
 * this type.
 */
package com.veltania.OBTypedEventChannelFactory;

public interface TypedEventChannelFactory extends TypedEventChannelFactoryOperations,
                                             org.omg.CORBA.Object,
                                             org.omg.CORBA.portable.IDLEntity
{
}
