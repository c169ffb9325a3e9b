package com.veltania.Util;

/**
  * A command line option with a one letter form ("-h") and a long
  * form ("--help"). GUIOptionFilter marks it as defined when it is
  * found among the arguments.
  * @see com.veltania.Util.GUI.GUIOptionFilter
  */
public abstract class Option {
    private char    shortName_;
    private String  longName_;
    private boolean defined_;

    protected Option(char shortName, String longName) {
        shortName_ = shortName;
        longName_  = longName;
    }

    /**
      * Returns true if the argument names this option.
      */
    public boolean matches(String arg) {
        return arg.equals("-" + shortName_) || arg.equals("--" + longName_);
    }

    /**
      * Returns true if the option takes the argument that follows it.
      */
    public abstract boolean takesValue();

    /**
      * Marks the option as given, with its value (null if it takes none).
      */
    public void define(String value) {
        defined_ = true;
    }

    /**
      * Returns true if the option was given.
      */
    public boolean isDefined() {
        return defined_;
    }
}
