/*
 * Shows a window holding a caller-supplied message followed by a fixed license notice, and blocks
 * the constructing thread until the user presses Exit. The constructor builds the layout, shows
 * the frame, then waits on the frame's own monitor. action runs when the button is pressed: it
 * hides the frame, sets _done and notifies that monitor, which releases the constructor.
 */
package com.valrovio.vbroker.services.CosEvent;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextComponent;

public class LicenseFrame extends Frame
{
    private static final String title = "Expired License";
    private static final String text = 
"WARNING: Your licensed period for the use of this EVALUATION version of the\n" + 
"Software has expired. Further use of the Software is prohibited without the\n" + 
"purchase of a permanent license.\n\n" +
"You are bound by the terms of the Northwind Software, Inc. license\n" +
"agreement that you consented to when you ordered or installed this\n" +
"Software. The license agreement places limitations and restrictions on the\n" +
"use of this Software. Specific limitations you should particularly note are:\n\n" +
"(1) Use is limited to evaluation or demonstration purposes only. This\n" +
"Software is not licensed, for example, for the development or deployment of\n" +
"pilot or production applications.\n\n" +
"(2) The license is for a term of sixty (60) days from the date the Software\n" +
"was downloaded or installed. At the end of this period, further use of the\n" +
"Software is prohibited without the purchase of a permanent license.\n\n" +
"(3) If you are not interested in purchasing a permanent license for the\n" +
"Software at the end of the evaluation period, you agree to remove the\n" +
"Software from all computer systems on which it was installed and to destroy\n" +
"any documentation received.\n\n" +
"To order permanent development and deployment licenses, please contact\n" +
"your local Northwind sales representative (Main Sales Tel: 1-800-555-0100,\n" +
"E-mail: info@northwind.example) or visit the Northwind Web site\n" +
"(www.northwind.example) for ordering information.\n\n";

    private Button      _button;
    private boolean     _done;
    private boolean     _exit;
    /**
     * Gap in pixels used horizontally and vertically by both BorderLayouts.
     */
    private final int   _gap = 10;
    /**
     * Returned by the insets() override, so the layout keeps 70 pixels clear at the top and 20 on
     * the other sides.
     */
    private Insets      _insets = new Insets(70, 20, 20, 20);

    public LicenseFrame(String str) {
	super(title);

        setResizable(false);
        setLayout(new BorderLayout(_gap, _gap));
        // Places the frame at (30,30) with a size of 550 by 600 pixels.
        reshape(30, 30, 550, 600);
        
        // The caller's string is joined to the notice with no separator, so it needs its own
        // trailing newline if one is wanted.
        Component text_area = new TextArea(str + text, 12, 80);
        add("Center", text_area);
        ((TextComponent)text_area).setEditable(false);

        Container control_panel = new Panel();
        add("South", control_panel);
        control_panel.setLayout(new BorderLayout(_gap, _gap));

        control_panel.add("East", _button = new Button("Exit"));

        // The frame must be visible before the wait below, or no button press could ever end it.
        show();

	synchronized (this) {
	    // The loop guards against spurious wakeups, and interrupts are swallowed, so only a press
	    // of Exit lets the constructor return.
	    while (!_done) {
		try {
		    wait();
		} catch (InterruptedException ie) {
		}
	    }
	}
    }

    public Insets insets() {
	return _insets;
    }

    public boolean action(Event e, Object arg) {
	if (e.target == _button) {
	    hide();

	    synchronized (this) {
		// _done is set under the same lock as the constructor's loop check, so a notify that comes
		// before wait is not lost.
		_done = true;
		notify();
	    }
	}

	// Every action event is reported as handled, even one that did not come from the button.
	return true;
    }
}
