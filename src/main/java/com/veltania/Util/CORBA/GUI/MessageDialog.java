package com.veltania.Util.CORBA.GUI;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

/**
  * Shows messages to the user of a CORBA client.
  */
public final class MessageDialog {
    /**
      * Shows the message in an error dialog, or on standard error where
      * there is no display.
      */
    public static void showError(Component parent, String message) {
        if (GraphicsEnvironment.isHeadless())
            System.err.println(message);
        else
            JOptionPane.showMessageDialog(parent, message, "Error",
                                          JOptionPane.ERROR_MESSAGE);
    }
}
