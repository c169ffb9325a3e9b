/*
 * Member-less CORBA user exception, declared by the factory's create_by_name; toString prints it
 * by packing it into an Any through its helper.
 */
package org.omg.CosEventChannelAdmin.EventChannelFactoryPackage;

public final class AlreadyExists
    extends org.omg.CORBA.UserException
{
  public AlreadyExists()
  {
  }

  public String toString()
  {
    // Each call fetches the singleton ORB from ORB.init(), so the printed text is whatever that
    // ORB's Any implementation renders.
    org.omg.CORBA.Any any =
        org.omg.CORBA.ORB.init().create_any();
    org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.
        AlreadyExistsHelper.insert(any, this);
    return any.toString();
  }
}
