/*
 * Tests an untyped event channel whose service runs in its own ORB, set up by ooc.event
 * properties, and is reached from a separate client ORB. channel starts a server ORB per call,
 * creates a channel named c through the support's service and hands its IOR to the one client ORB
 * shared within a test; every ORB is recorded in orbs and shut down after the test. The inner
 * servants count attempts, inject TRANSIENT or user-exception failures and can block inside push,
 * so the tests can check retries, queue bounds, pull timing, proxy state errors and reaping.
 */
package com.veltania.CosEvent;

import static com.veltania.CosEvent.EventTestSupport.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TRANSIENT;
import org.omg.CosEventChannelAdmin.AlreadyConnected;
import org.omg.CosEventChannelAdmin.EventChannel;
import org.omg.CosEventChannelAdmin.EventChannelHelper;
import org.omg.CosEventChannelAdmin.ProxyPullSupplier;
import org.omg.CosEventChannelAdmin.ProxyPushConsumer;
import org.omg.CosEventChannelAdmin.ProxyPushSupplier;
import org.omg.CosEventComm.Disconnected;
import org.omg.CosEventComm.PullConsumerPOA;
import org.omg.CosEventComm.PullSupplierPOA;
import org.omg.CosEventComm.PushConsumerPOA;
import org.omg.CosEventComm.PushSupplierPOA;

/** Push, pull and the life cycle of an untyped channel between two ORBs. */
public class ChannelTest
{
    /**
     * Every ORB the test creates, server and client, kept for shutdown in stop.
     */
    final List<ORB> orbs = new ArrayList<ORB>();
    ORB client;

    /** A channel of a service started with the given properties, seen from a client ORB. */
    EventChannel channel(String... props) throws Exception
    {
        // A new server ORB per call, so two channels in one test come from two services with their
        // own properties.
        ORB s = orb(props);
        orbs.add(s);
        String ref = s.object_to_string(service(s).create_channel("c"));
        // The client ORB is created on first use and reused for later channels in the same test.
        if (client == null)
            orbs.add(client = orb());
        return EventChannelHelper.narrow(client.string_to_object(ref));
    }

    @After
    public void stop()
    {
        for (ORB o : orbs)
            o.shutdown(false);
    }

    Any any(int i)
    {
        // Built on the client ORB, so any needs a prior channel call, which is where client is
        // set.
        Any a = client.create_any();
        a.insert_long(i);
        return a;
    }

    class Consumer extends PushConsumerPOA
    {
        final List<Integer> got = new ArrayList<Integer>();
        int attempts, failures;
        org.omg.CORBA.UserException fail;
        volatile boolean disconnected;
        /**
         * entered opens on the first push; release, when set, holds every push until it is counted
         * down.
         */
        CountDownLatch entered = new CountDownLatch(1), release;

        Consumer(int failures) { this.failures = failures; }

        public void push(Any a) throws Disconnected
        {
            entered.countDown();
            try { if (release != null) release.await(); } catch (InterruptedException e) { }
            // Counting, failure injection and recording happen under the lock, so got() copies a
            // consistent list.
            synchronized (this) {
                attempts++;
                // A set fail is thrown on every attempt, so the channel sees a user exception
                // rather than a transient one.
                if (fail != null) throw (Disconnected)fail;
                // failures drops by one on each attempt and the attempt throws TRANSIENT while it
                // was positive: Consumer(1) fails once, then records the retried event.
                if (failures-- > 0) throw new TRANSIENT();
                got.add(a.extract_long());
            }
        }

        public void disconnect_push_consumer() { disconnected = true; }

        synchronized List<Integer> got() { return new ArrayList<Integer>(got); }
    }

    class Supplier extends PushSupplierPOA
    {
        volatile boolean disconnected;
        public void disconnect_push_supplier() { disconnected = true; }
    }

    class PullSup extends PullSupplierPOA
    {
        int next = 1, failures;
        final List<Long> times = new ArrayList<Long>();
        volatile boolean disconnected;

        PullSup(int failures) { this.failures = failures; }

        public synchronized Any pull()
        {
            // The time is recorded before any failure, so failed pulls appear in times too.
            times.add(System.currentTimeMillis());
            if (failures-- > 0) throw new TRANSIENT();
            return any(next++);
        }

        /**
         * try_pull always throws TRANSIENT; only pull ever yields events.
         */
        public Any try_pull(BooleanHolder h) { throw new TRANSIENT(); }

        public void disconnect_pull_supplier() { disconnected = true; }
    }

    class PullCon extends PullConsumerPOA
    {
        volatile boolean disconnected;
        public void disconnect_pull_consumer() { disconnected = true; }
    }

    ProxyPushSupplier connect(EventChannel ch, Consumer c) throws Exception
    {
        ProxyPushSupplier p = ch.for_consumers().obtain_push_supplier();
        // The consumer servant is activated on the client ORB, so the channel calls back across
        // ORBs.
        p.connect_push_consumer(c._this(client));
        return p;
    }

    ProxyPushConsumer supplier(EventChannel ch, Supplier s) throws Exception
    {
        ProxyPushConsumer p = ch.for_suppliers().obtain_push_consumer();
        // A null Supplier connects without a supplier object, which the push consumer proxy
        // accepts.
        p.connect_push_supplier(s == null ? null : s._this(client));
        return p;
    }

    @Test
    public void pushReachesEveryConsumerInOrder() throws Exception
    {
        // max_events 20 equals the number pushed, so no event may be dropped even if none is
        // delivered before the last push.
        EventChannel ch = channel("ooc.event.max_events", "20");
        Consumer a = new Consumer(0), b = new Consumer(0);
        connect(ch, a);
        connect(ch, b);
        ProxyPushConsumer in = supplier(ch, null);
        List<Integer> sent = new ArrayList<Integer>();
        for (int i = 1; i <= 20; i++) {
            in.push(any(i));
            sent.add(i);
        }
        assertTrue(await(5000, () -> a.got().size() == 20 && b.got().size() == 20));
        assertEquals(sent, a.got());
        assertEquals(sent, b.got());
    }

    /** TRANSIENT is retried max_retries times with growing delays; other failures give up at once. */
    @Test
    public void failingConsumersAreRetriedThenDisconnected() throws Exception
    {
        // Two retries, first after 100 ms and then after 100 × 2 = 200 ms, so the always-failing
        // consumer takes 3 attempts and at least 300 ms before it is disconnected.
        EventChannel ch = channel("ooc.event.max_retries", "2", "ooc.event.retry_timeout", "100",
                                  "ooc.event.retry_multiplier", "2", "jacorb.retries", "0");
        Consumer once = new Consumer(1), always = new Consumer(99), broken = new Consumer(0);
        broken.fail = new Disconnected();
        connect(ch, once);
        ProxyPushSupplier p = connect(ch, always);
        connect(ch, broken);
        // This consumer's ORB is shut down before the push, so delivering to it fails and its
        // proxy must end up non-existent.
        ORB gone = orb();
        ProxyPushSupplier dead = ch.for_consumers().obtain_push_supplier();
        dead.connect_push_consumer(new Consumer(0)._this(gone));
        gone.shutdown(true);
        long t0 = System.currentTimeMillis();
        // The push proxy has no supplier object; the one event, 7, goes to all four consumers.
        supplier(ch, null).push(any(7));
        assertTrue(await(5000, () -> always.disconnected && broken.disconnected));
        assertTrue(await(5000, () -> dead._non_existent()));
        assertTrue(System.currentTimeMillis() - t0 >= 300);
        assertEquals(3, always.attempts);
        assertEquals(1, broken.attempts);
        assertEquals(Arrays.asList(7), once.got());
        // Consumer(1) failed once with TRANSIENT, was retried, received 7 and stays connected.
        assertFalse(once.disconnected);
        try {
            // always was disconnected after its retries, so its proxy no longer exists.
            p.disconnect_push_supplier();
            fail();
        } catch (OBJECT_NOT_EXIST e) {
        }
    }

    @Test
    public void pushQueueDropsOldestPastMaxEvents() throws Exception
    {
        // With two slots: event 1 is held inside the consumer's push, 2 and 3 fill the queue, 4
        // drops 2 and 5 drops 3, so the consumer ends with 1, 4, 5.
        EventChannel ch = channel("ooc.event.max_events", "2");
        Consumer c = new Consumer(0);
        c.release = new CountDownLatch(1);
        connect(ch, c);
        ProxyPushConsumer in = supplier(ch, null);
        in.push(any(1));
        // Waits until event 1 is held in push before sending more, so events 2 to 5 must queue.
        assertTrue(c.entered.await(5, TimeUnit.SECONDS));
        for (int i = 2; i <= 5; i++)
            in.push(any(i));
        c.release.countDown();
        assertTrue(await(5000, () -> c.got().size() == 3));
        // A pause after three arrive checks that no dropped event is delivered later.
        Thread.sleep(200);
        assertEquals(Arrays.asList(1, 4, 5), c.got());
    }

    @Test
    public void pullWaitsTryPullDoesNotAndQueueIsBounded() throws Exception
    {
        EventChannel ch = channel("ooc.event.max_events", "2");
        ProxyPullSupplier out = ch.for_consumers().obtain_pull_supplier();
        BooleanHolder has = new BooleanHolder();
        // Before a consumer is connected, try_pull raises Disconnected.
        try {
            out.try_pull(has);
            fail();
        } catch (Disconnected e) {
        }
        PullCon pc = new PullCon();
        out.connect_pull_consumer(pc._this(client));
        out.try_pull(has);
        assertFalse(has.value);
        ProxyPushConsumer in = supplier(ch, null);
        // Three events into two slots: 1 is dropped, leaving 2 then 3.
        for (int i = 1; i <= 3; i++)
            in.push(any(i));
        assertEquals(2, out.try_pull(has).extract_long());
        assertEquals(3, out.try_pull(has).extract_long());
        out.try_pull(has);
        assertFalse(has.value);

        int[] pulled = { 0 };
        Thread t = new Thread(() -> {
            try { pulled[0] = out.pull().extract_long(); } catch (Disconnected e) { }
        });
        t.start();
        // After 300 ms the puller must still be blocked; pushing 9 then wakes it.
        Thread.sleep(300);
        assertTrue(t.isAlive());
        in.push(any(9));
        t.join(5000);
        assertEquals(9, pulled[0]);
        out.disconnect_pull_supplier();
        // Checked right after the call returns, so the consumer's disconnect callback has run by
        // the time disconnect_pull_supplier returns.
        assertTrue(pc.disconnected);
    }

    @Test
    public void pullConsumerPullsEveryIntervalWithRetries() throws Exception
    {
        // The channel pulls its supplier every 150 ms and retries a TRANSIENT once after 20 ms.
        EventChannel ch = channel("ooc.event.pull_interval", "150", "ooc.event.max_retries", "1",
                                  "ooc.event.retry_timeout", "20");
        ProxyPullSupplier out = ch.for_consumers().obtain_pull_supplier();
        // A null pull consumer is accepted here, unlike the null push consumer and null pull
        // supplier in proxyStateErrors.
        out.connect_pull_consumer(null);
        PullSup good = new PullSup(1), bad = new PullSup(99);
        ch.for_suppliers().obtain_pull_consumer().connect_pull_supplier(good._this(client));
        // good fails its first pull, the retry yields 1, then each interval yields the next
        // number.
        assertEquals(1, out.pull().extract_long());
        assertEquals(2, out.pull().extract_long());
        assertEquals(3, out.pull().extract_long());
        synchronized (good) {
            // times holds the failed pull, then the pulls that gave 1, 2 and 3; the gap between
            // the last two is one interval, checked at 10 ms below 150.
            assertTrue(good.times.get(3) - good.times.get(2) >= 140);
        }
        ch.for_suppliers().obtain_pull_consumer().connect_pull_supplier(bad._this(client));
        assertTrue(await(5000, () -> bad.disconnected));
        // bad is pulled once and retried once, two calls in all, then disconnected without
        // affecting good.
        assertEquals(2, bad.times.size());
        assertFalse(good.disconnected);
    }

    @Test
    public void destroyDisconnectsAllProxies() throws Exception
    {
        EventChannel ch = channel();
        Supplier s = new Supplier();
        ProxyPushConsumer in = supplier(ch, s);
        Consumer c = new Consumer(0);
        ProxyPushSupplier out = connect(ch, c);
        PullCon pc = new PullCon();
        ProxyPullSupplier pull = ch.for_consumers().obtain_pull_supplier();
        pull.connect_pull_consumer(pc._this(client));
        ch.destroy();
        // All three callbacks have run by the time destroy returns, as they are checked at once.
        assertTrue(s.disconnected && c.disconnected && pc.disconnected);
        try {
            // After destroy both the proxies and the channel itself are gone, so calls raise
            // OBJECT_NOT_EXIST.
            in.push(any(1));
            fail();
        } catch (OBJECT_NOT_EXIST e) {
        }
        try {
            ch.for_consumers();
            fail();
        } catch (OBJECT_NOT_EXIST e) {
        }
    }

    @Test
    public void proxyStateErrors() throws Exception
    {
        EventChannel ch = channel();
        ProxyPushConsumer in = ch.for_suppliers().obtain_push_consumer();
        try {
            // Push before connect raises the Disconnected user exception; a null supplier then
            // connects, but only once.
            in.push(any(1));
            fail();
        } catch (Disconnected e) {
        }
        in.connect_push_supplier(null);
        try {
            in.connect_push_supplier(null);
            fail();
        } catch (AlreadyConnected e) {
        }
        try {
            // Null push consumers and null pull suppliers are rejected with BAD_PARAM.
            ch.for_consumers().obtain_push_supplier().connect_push_consumer(null);
            fail();
        } catch (BAD_PARAM e) {
        }
        try {
            ch.for_suppliers().obtain_pull_consumer().connect_pull_supplier(null);
            fail();
        } catch (BAD_PARAM e) {
        }
        Supplier s = new Supplier();
        ProxyPushConsumer in2 = supplier(ch, s);
        in2.disconnect_push_consumer();
        assertTrue(s.disconnected);
        try {
            // A second disconnect reaches a proxy that no longer exists.
            in2.disconnect_push_consumer();
            fail();
        } catch (OBJECT_NOT_EXIST e) {
        }
    }

    /** Idle proxies are reaped after inactivity_timeout; reap_frequency 0 keeps them. */
    @Test
    public void reaperDisconnectsIdleProxies() throws Exception
    {
        // Both channels use inactivity_timeout 1; only reap_frequency differs, 1 against 0.
        EventChannel reaped = channel("ooc.event.reap_frequency", "1", "ooc.event.inactivity_timeout", "1");
        EventChannel kept = channel("ooc.event.reap_frequency", "0", "ooc.event.inactivity_timeout", "1");
        Supplier s1 = new Supplier(), s2 = new Supplier();
        supplier(reaped, s1);
        supplier(kept, s2);
        Consumer c = new Consumer(0);
        connect(reaped, c);
        // The idle supplier on the reaped channel is disconnected within 4 seconds; on the kept
        // channel it is still connected after a further 500 ms.
        assertTrue(await(4000, () -> s1.disconnected));
        Thread.sleep(500);
        assertFalse(s2.disconnected);
        // The consumer connected to the reaped channel must still be connected when checked.
        assertFalse(c.disconnected);
    }
}
