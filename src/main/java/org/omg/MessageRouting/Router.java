package org.omg.MessageRouting;

/**
 * 路由器对象接口
 */
public interface Router extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
