package com.veltania.Util;

/**
  * An option followed by a value, such as "-f FILE".
  */
public class StringOption extends Option {
    private String value_;

    public StringOption(char shortName, String longName) {
        super(shortName, longName);
    }

    public boolean takesValue() {
        return true;
    }

    public void define(String value) {
        super.define(value);
        value_ = value;
    }

    /**
      * Returns the value given with the option, or null if it was not given.
      */
    public String getValue() {
        return value_;
    }
}
