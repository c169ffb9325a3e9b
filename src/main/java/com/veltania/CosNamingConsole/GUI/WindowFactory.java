package com.veltania.CosNamingConsole.GUI;

/**
  * Hands out the console's shared windows.
  */
public final class WindowFactory {
    private static ErrorWindow errorWindow_;

    /**
      * Returns the error window, creating it on the first call.
      */
    public static synchronized ErrorWindow getErrorWindowInstance() {
        if (errorWindow_ == null)
            errorWindow_ = new ErrorWindow();
        return errorWindow_;
    }
}
