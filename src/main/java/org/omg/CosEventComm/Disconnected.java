/*
 * Defines the Disconnected user exception; its message always begins with its repository id, and
 * toString renders it through an Any.
 */
package org.omg.CosEventComm;

public final class Disconnected
    extends org.omg.CORBA.UserException
{
    private static final String _ob_id = "IDL:omg.org/CosEventComm/Disconnected:1.0";

    public
    Disconnected()
    {
        super(_ob_id);
    }

    public
    Disconnected(String _reason)
    {
        // The message is the id, a space, then the reason; a null reason appends the text "null".
        super(_ob_id + " " + _reason);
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
