/*
 * Joins the factory operations with CORBA object behaviour, so references can be narrowed to this
 * type.
 */
package com.veltania.OBEventChannelFactory;

public interface EventChannelFactory extends EventChannelFactoryOperations,
                                             org.omg.CORBA.Object,
                                             org.omg.CORBA.portable.IDLEntity
{
}
