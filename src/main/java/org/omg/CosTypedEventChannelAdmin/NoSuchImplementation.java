/*
 * A CORBA user exception with no data fields; its message begins with the repository ID from the
 * helper.
 */
package org.omg.CosTypedEventChannelAdmin;

public final class NoSuchImplementation extends org.omg.CORBA.UserException
{

  private static final String _id = "IDL:omg.org/CosTypedEventChannelAdmin/NoSuchImplementation:1.0";

  public NoSuchImplementation ()
  {
    super(NoSuchImplementationHelper.id());
  } // ctor

  public NoSuchImplementation (String _reason)
  {
    // The message is the ID, a space, then the reason; a null reason becomes the text null.
    super(NoSuchImplementationHelper.id() + " " + _reason);
  } // ctor

} // class NoSuchImplementation
