/*
 * Checks how the service vets ooc.event.* ORB properties and prints its trace lines, both of which
 * end up on stderr. The first test feeds invalid and unknown values, then reads the ORB's
 * properties back to see defaults written over the bad ones. The second turns tracing up and
 * drives a push from a separate client ORB.
 */
package com.veltania.CosEvent;

import static com.veltania.CosEvent.EventTestSupport.*;
import static org.junit.Assert.*;

import java.util.Properties;

import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.CosEventChannelAdmin.EventChannel;
import org.omg.CosEventChannelAdmin.EventChannelHelper;
import org.omg.CosEventChannelAdmin.ProxyPushConsumer;

/** The ooc.event.* checks and the trace levels, through the ORB's logger. */
public class SettingsTest
{
    @Test
    public void badAndUnknownValuesWarnAndFallBackToDefaults() throws Exception
    {
        ORB s = orb("ooc.event.max_retries", "-3", "ooc.event.max_events", "0",
                    "ooc.event.retry_timeout", "1000000", "ooc.event.retry_multiplier", "x",
                    "ooc.event.pull_interval", "abc", "ooc.event.bogus", "1",
                    "ooc.event.trace.events", "zz", "ooc.event.trace.bogus", "1",
                    "ooc.event.reap_frequency", "0");
        // The warnings appear while the service starts and creates a channel, so both happen
        // inside the capture.
        String err = capture(false, () -> {
            try {
                service(s).create_channel("c");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        for (String w : new String[] {
                "warning: Invalid value for ooc.event.trace.events",
                "warning: event: unknown property: ooc.event.trace.bogus",
                "warning: EventService: ooc.event.max_retries must be >= 0. Using default value.",
                "warning: EventService: ooc.event.pull_interval must be >= 0. Using default value.",
                "warning: EventService: ooc.event.max_events must be > 0. Using default value",
                "warning: EventService: ooc.event.retry_timeout must be > 0 and < 999999. Using default value",
                "warning: EventService: ooc.event.retry_multiplier must be > 0 and < 999999. Using default value",
                "warning: EventService: `ooc.event.bogus': unknown property" })
            assertTrue(w + " in\n" + err, err.contains(w));
        // A reap_frequency of 0 is accepted without a warning.
        assertFalse(err.contains("reap_frequency"));
        // The cast holds because orb() sets this ORB class through org.omg.CORBA.ORBClass.
        Properties p = ((com.veltania.CORBA.ORB)s).properties();
        // After fallback max_retries and max_events are 10, retry_timeout 1000, retry_multiplier 2
        // and pull_interval 0, while the unknown ooc.event.bogus keeps its 1 since unknown keys
        // only draw a warning.
        assertEquals("10 10 1000 2 0 1", p.getProperty("ooc.event.max_retries") + " "
            + p.getProperty("ooc.event.max_events") + " " + p.getProperty("ooc.event.retry_timeout") + " "
            + p.getProperty("ooc.event.retry_multiplier") + " " + p.getProperty("ooc.event.pull_interval")
            + " " + p.getProperty("ooc.event.bogus"));
        s.shutdown(true);
    }

    @Test
    public void traceLevelsShowLifecycleWithAddressAndEvents() throws Exception
    {
        ORB s = orb("ooc.event.trace.lifecycle", "2", "ooc.event.trace.events", "2",
                    "ooc.event.reap_frequency", "0");
        ORB c = orb();
        String[] ref = new String[1];
        String err = capture(false, () -> {
            try {
                ref[0] = s.object_to_string(service(s).create_channel("traced"));
                EventChannel ch = EventChannelHelper.narrow(c.string_to_object(ref[0]));
                ProxyPushConsumer in = ch.for_suppliers().obtain_push_consumer();
                // A nil supplier is allowed by the event service interfaces and connects
                // anonymously.
                in.connect_push_supplier(null);
                in.push(c.create_any());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertTrue(err, err.contains("[ event: creating EventChannel(traced) ]"));
        assertTrue(err, err.contains("[ event: creating SupplierAdmin ]"));
        assertTrue(err, err.matches("(?s).*\\[ event: Create ProxyPushConsumer-0 from iiop: 127\\.0\\.0\\.1:[1-9]\\d* \\].*"));
        assertTrue(err, err.matches("(?s).*\\[ event: creating Event\\(\\d+\\) from 0 \\].*"));
        // Outside any incoming request the service reports the address as UNKNOWN.
        assertEquals("UNKNOWN", EventUtil.getConnectionAddrDescription(s));
        c.shutdown(true);
        s.shutdown(true);
    }
}
