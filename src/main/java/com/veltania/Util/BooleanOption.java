package com.veltania.Util;

/**
  * An option that is either given or not.
  */
public class BooleanOption extends Option {
    public BooleanOption(char shortName, String longName) {
        super(shortName, longName);
    }

    public boolean takesValue() {
        return false;
    }
}
