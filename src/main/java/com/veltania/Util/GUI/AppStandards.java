package com.veltania.Util.GUI;

import java.util.ResourceBundle;

/**
  * Holds the resource bundle with the texts of an application.
  */
public final class AppStandards {
    private static ResourceBundle bundle_;

    /**
      * Loads the resource bundle of the given name.
      */
    public static void init(String bundle) {
        bundle_ = ResourceBundle.getBundle(bundle);
    }

    /**
      * Returns the text for the key from the bundle given to init().
      */
    public static String getString(String key) {
        return bundle_.getString(key);
    }
}
