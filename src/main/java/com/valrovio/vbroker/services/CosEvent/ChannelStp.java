/*
 * Holds the constant stamp string that Channel parses for tagged fields.
 */
package com.valrovio.vbroker.services.CosEvent;

public class ChannelStp
{
  private static final String   _evalStampString = 
    "";

   public static String get_evalStampString()
   { return _evalStampString; }
};
