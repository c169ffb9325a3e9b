/*
 * Fills in and checks the ooc.event.* tuning properties held in the ORB's property set.
 * setDefaults first adds the default for each missing key in defaults_. It then scans every
 * ooc.event. key, warns about non-numeric or out-of-range values and resets them through
 * setDefault, and warns about keys it does not recognise.
 */
package com.veltania.CosEvent;

import com.veltania.OB.Assert;

import java.util.Enumeration;
import java.util.Properties;

import org.omg.CORBA.ORB;

/***
 * Helper class to keep track of the default values for various event
 * channel parameters.
 ***/

public final class SetDefaultProperties {
    private static final class DefaultProperties {
	String key;
	String value;

	DefaultProperties(String k, String v) {
	    key = k;
	    value = v;
	}
    }


    /**
     * setDefault changes nothing for a key that is absent from this table.
     */
    private static final DefaultProperties[] defaults_ = {
	new DefaultProperties("ooc.event.max_retries", "10"),
	new DefaultProperties("ooc.event.max_events", "10"),
	new DefaultProperties("ooc.event.retry_timeout", "1000"),
	new DefaultProperties("ooc.event.retry_multiplier", "2"),
	new DefaultProperties("ooc.event.pull_interval", "0")
    };

    private static void setDefault(Properties props, String key)
    {
	for (int i = 0; i < defaults_.length; i++) {
	    if (defaults_[i].key.equals(key)) {
		props.put(defaults_[i].key, defaults_[i].value);
		break;
	    }
	}
    }

    /**
     * Checks and sets the default values for the event service 
     * properties and sends warning messages to the logger.
     **/
    public static void setDefaults(ORB orb, EventLogger logger)
    {
	String serviceName = "EventService";
	
	Properties props = ((com.veltania.CORBA.ORB)orb).properties();
	
	// Because missing keys are filled first, every table key is present for the check below, and
	// values the user supplied are left in place.
	for (int i = 0; i < defaults_.length; i++) {
	    if (props.getProperty(defaults_[i].key) == null)
		props.put(defaults_[i].key, defaults_[i].value);
	}

	String prefix = "ooc.event.";
	Enumeration enumProp = props.propertyNames();

	while (enumProp.hasMoreElements()) {
	    String key = (String)enumProp.nextElement();
	    if (key.startsWith(prefix)) {
		String value = props.getProperty(key);
		Assert.assert_(value != null);

		if (key.equals("ooc.event.max_retries")
		    || key.equals("ooc.event.pull_interval")) {
		    long l;
		    try {
			l = Long.parseLong(value);
		    } catch (NumberFormatException ex) {
			// An unparsable value becomes -1 so it fails the range check; for example "abc" for
			// max_retries is reset to "10".
			l = -1;
		    }

		    if (l < 0) {
			logger.warning(serviceName + ": " + key + 
				       " must be >= 0. Using default value.");
			setDefault(props, key);
		    }
		} else if (key.equals("ooc.event.max_events")) {
		    long l;
		    try {
			l = Long.parseLong(value);
		    } catch (NumberFormatException ex) {
			l = -1;
		    }

		    // max_events must be positive, so 0 is also reset, to 10.
		    if (l <= 0) {
			logger.warning(serviceName + ": " + key + 
				       " must be > 0. Using default value");
			setDefault(props, key);
		    }
		} else if (key.equals("ooc.event.retry_timeout")
			   || key.equals("ooc.event.retry_multiplier")) {
		    long l;
		    try {
			l = Long.parseLong(value);
		    } catch (NumberFormatException ex) {
			l = -1;
		    }

		    // Values from 0 to 999999 inclusive are kept; for example a retry_multiplier of
		    // 1000000 is reset to 2.
		    if ((l < 0) || (l > 999999)) {
			logger.warning(serviceName + ": " + key + 
				       " must be > 0 and < 999999. " +
				       "Using default value");
			setDefault(props, key);
		    }			
		} else if (key.equals("ooc.event.typed_service")
			   || key.equals("ooc.event.port")
			   || key.equals("ooc.event.reap_frequency")
			   || key.equals("ooc.event.inactivity_timeout")
			   || key.equals("ooc.event.trace.events")
			   || key.equals("ooc.event.trace.lifecycle")) {
		    // good properties..
 		} else {
 		    logger.warning(serviceName + ": `" + key + "': unknown property");
 		}
	    }
	}
    }
}
