package org.omg.MessageRouting;

/**
 * 消息路由未知响应结果处理器接口
 */
public interface UntypedReplyHandler extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
