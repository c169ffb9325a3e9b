/*
 * Wraps a Logger and reads two trace levels, events and lifecycle, from properties whose names
 * start with "ooc.event.trace.". Callers read them through traceEvents and traceLifecycle to
 * decide how much to trace, and messages go to the wrapped logger unchanged.
 */
package com.veltania.CosEvent;

import com.veltania.OB.Assert;
import com.veltania.OB.Logger;

import java.util.Enumeration;
import java.util.Properties;

public final class EventLogger
{
    public EventLogger(Logger logger, Properties props)
    {
	logger_ = logger;
	
	String prefix = "ooc.event.trace.";
	Enumeration keys = props.propertyNames();
	while (keys.hasMoreElements())
	{
	    String key = (String)keys.nextElement();
	    if (key.startsWith(prefix))
	    {
		String value = props.getProperty(key);
		Assert.assert_(value != null);
		
		if (key.equals("ooc.event.trace.events"))
		{
		    try
		    {
			// A value that is not an integer leaves the level at its default of 0 and only logs a
			// warning.
			traceEvents_ = Integer.parseInt(value);
		    }
		    catch (NumberFormatException ex)
		    {
			logger_.warning("Invalid value for ooc.event.trace.events");
		    }
		}
		else if (key.equals("ooc.event.trace.lifecycle"))
		{
		    try
		    {
			traceLifecycle_ = Integer.parseInt(value);
		    }
		    catch (NumberFormatException ex)
		    {
			logger_.warning("Invalid value for ooc.event.trace.lifecycle");
		    }
		}
		else
		{
		    // Any other name under the prefix is warned about, not rejected.
		    logger_.warning("event: unknown property: " + key);
		}
	    }
	}
    }

    public int traceEvents()
    {
	return traceEvents_;
    }

    public int traceLifecycle()
    {
	return traceLifecycle_;
    }

    public void info(String msg)
    {
	logger_.info(msg);
    }

    public void error(String msg)
    {
	logger_.error(msg);
    }

    public void warning(String msg)
    {
	logger_.warning(msg);
    }

    public void trace(String category, String msg)
    {
	logger_.trace(category, msg);
    }

    Logger logger_;
    int traceEvents_;
    int traceLifecycle_;
}
