package com.veltania.Util;

import java.util.Date;

import javax.swing.JTextArea;

/**
  * Writes messages to a text area, one a line, each with the time
  * it was written.
  */
public class MessageLogger {
    private JTextArea text_;

    public MessageLogger(JTextArea text) {
        text_ = text;
    }

    /**
      * Writes the exception, as its name and message.
      */
    public void printException(Exception ex) {
        text_.append(new Date() + ": " + ex + "\n");
    }
}
