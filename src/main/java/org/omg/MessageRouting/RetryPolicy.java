package org.omg.MessageRouting;

/**
 * 消息路由重试策略接口
 */
public interface RetryPolicy extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
