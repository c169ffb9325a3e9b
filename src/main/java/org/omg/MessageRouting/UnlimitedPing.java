package org.omg.MessageRouting;

/**
 * 无限期Ping接口
 */
public interface UnlimitedPing extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
