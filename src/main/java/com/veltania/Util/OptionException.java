package com.veltania.Util;

/**
  * Thrown when the command line holds an unknown option or an option
  * without its value.
  */
public class OptionException extends Exception {
    public OptionException(String message) {
        super(message);
    }
}
