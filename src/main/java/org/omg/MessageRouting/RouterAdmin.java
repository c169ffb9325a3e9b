package org.omg.MessageRouting;

/**
 * 路由管理员接口
 */
public interface RouterAdmin extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
