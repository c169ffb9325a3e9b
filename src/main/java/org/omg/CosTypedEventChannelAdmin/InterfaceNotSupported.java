/*
 * A CORBA user exception with no data fields; its message begins with the repository ID that the
 * helper supplies.
 */
package org.omg.CosTypedEventChannelAdmin;

public final class InterfaceNotSupported extends org.omg.CORBA.UserException
{

  private static final String _id = "IDL:omg.org/CosTypedEventChannelAdmin/InterfaceNotSupported:1.0";

  public InterfaceNotSupported ()
  {
    super(InterfaceNotSupportedHelper.id());
  } // ctor

  public InterfaceNotSupported (String _reason)
  {
    // The message is the ID, one space, then the reason, so a null reason appears as the text
    // null.
    super(InterfaceNotSupportedHelper.id() + " " + _reason);
  } // ctor

} // class InterfaceNotSupported
