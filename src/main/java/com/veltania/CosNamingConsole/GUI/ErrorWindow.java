/*
 * Collects logged failures in a read-only text area and pops up a window that shows them after
 * each failure, creating that window on the first failure that has a display.
 */
package com.veltania.CosNamingConsole.GUI;

import com.veltania.Util.GUI.AppStandards;
import com.veltania.Util.MessageLogger;

import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
  * The window where failed operations are listed. It comes up each
  * time a failure is logged (where there is a display).
  */
public final class ErrorWindow {
    private JTextArea     text_ = new JTextArea(10, 60);
    private JFrame        frame_;
    /**
     * Logs first and then shows the window, so the new message is already in the text.
     */
    private MessageLogger logger_ = new MessageLogger(text_) {
        public void printException(Exception ex) {
            super.printException(ex);
            showWindow();
        }
    };

    /**
     * Package-private; WindowFactory keeps the single instance.
     */
    ErrorWindow() {
        text_.setEditable(false);
    }

    public MessageLogger getLogger() {
        return logger_;
    }

    private void showWindow() {
        // Without a display no frame is made; messages still go to the text area.
        if (GraphicsEnvironment.isHeadless())
            return;
        // The frame is built once and shown again on later failures.
        if (frame_ == null) {
            frame_ = new JFrame(AppStandards.getString("ErrorTitleKey"));
            frame_.getContentPane().add(new JScrollPane(text_));
            frame_.pack();
        }
        frame_.setVisible(true);
    }
}
