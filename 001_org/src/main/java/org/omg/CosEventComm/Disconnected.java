package org.omg.CosEventComm;

public final class Disconnected
    extends org.omg.CORBA.UserException
{
  public Disconnected()
  {
  }

  /**
   * Builds an Any on every call, which runs ORB.init() and DisconnectedHelper.insert.
   */
  public String toString()
  {
    org.omg.CORBA.Any any =
        org.omg.CORBA.ORB.init().create_any();
    org.omg.CosEventComm.DisconnectedHelper.insert(any, this);
    return any.toString();
  }
}
