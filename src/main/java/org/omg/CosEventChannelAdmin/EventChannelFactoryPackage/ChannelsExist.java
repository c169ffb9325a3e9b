/*
 * Member-less CORBA user exception, declared by the factory's destroy; toString prints it by
 * packing it into an Any through its helper.
 */
package org.omg.CosEventChannelAdmin.EventChannelFactoryPackage;

public final class ChannelsExist
    extends org.omg.CORBA.UserException
{
  public ChannelsExist()
  {
  }

  public String toString()
  {
    // ORB.init() is called on every toString, and the output is the ORB's own rendering of the
    // Any.
    org.omg.CORBA.Any any =
        org.omg.CORBA.ORB.init().create_any();
    org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.
        ChannelsExistHelper.insert(any, this);
    return any.toString();
  }
}
