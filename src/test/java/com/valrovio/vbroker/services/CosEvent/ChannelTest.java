/*
 * Drives an in-process event channel end to end: each test builds a channel with EventLibrary,
 * readies it on the shared BOA and uses it through a reference rebuilt from its IOR string, with
 * peers from Peers readied the same way. The ORB and BOA are created once in start and shut down
 * in stop, so all tests share them. Events are int values carried in Anys, and peer queues and
 * latches are read with 10-second waits. none and tryPull cover the cases where the absence of an
 * event, or polling for one, is what is being tested.
 */
package com.valrovio.vbroker.services.CosEvent;

import static com.valrovio.vbroker.services.CosEvent.Peers.*;
import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BOA;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CosEventChannelAdmin.*;
import org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.ChannelsExist;
import org.omg.CosEventComm.Disconnected;

/** What the channel does in a program of its own: EventLibrary objects readied with a BOA. */
public class ChannelTest
{
  static com.valrovio.vbroker.orb.ORB orb;
  static BOA boa;

  @BeforeClass
  public static void start()
  {
    orb = orb();
    boa = orb.BOA_init();
  }

  @AfterClass
  public static void stop()
  {
    orb.shutdown(false);
  }

  /** A channel as clients see it: a reference from its IOR. */
  static EventChannel channel(int maxQueueLength)
  {
    // maxQueueLength is the bound that pastTheQueueLengthTheOldestEventIsDropped exercises with a
    // value of 2.
    EventChannel channel = EventLibrary.create_channel(boa, null, false, maxQueueLength);
    boa.obj_is_ready(channel);
    // Narrowing the string_to_object result yields an EventChannel reference built from the IOR,
    // not the object create_channel returned.
    return EventChannelHelper.narrow(orb.string_to_object(orb.object_to_string(channel)));
  }

  /**
   * Readies a servant on the shared BOA and hands it back, so a peer can be created, readied and
   * passed to a connect call in one expression.
   */
  static <T extends org.omg.CORBA.Object> T ready(T obj)
  {
    boa.obj_is_ready(obj);
    return obj;
  }

  static void none(BlockingQueue<Any> events) throws InterruptedException
  {
    // Passes only if nothing arrives within 300 ms; it shows that no event came in that window,
    // not that none will ever come.
    assertNull(events.poll(300, TimeUnit.MILLISECONDS));
  }

  static Any tryPull(ProxyPullSupplier proxy) throws Exception
  {
    BooleanHolder has = new BooleanHolder();
    // Polls try_pull up to 100 times, 50 ms apart, so an event has about 5 seconds to reach the
    // proxy; has.value, not the returned Any, tells whether one was there.
    for (int i = 0; i < 100; i++)
    {
      Any any = proxy.try_pull(has);
      if (has.value)
        return any;
      Thread.sleep(50);
    }
    throw new AssertionError("no event");
  }

  @Test
  public void pushedEventsReachEveryPushConsumerInOrder() throws Exception
  {
    EventChannel channel = channel(100);
    // A BOA-readied consumer and a POA servant activated with _this share the channel, and each
    // must receive all 20 events in push order.
    PushConsumer one = ready(new PushConsumer());
    PoaPushConsumer two = new PoaPushConsumer();
    ProxyPushSupplier toOne = channel.for_consumers().obtain_push_supplier();
    toOne.connect_push_consumer(one);
    channel.for_consumers().obtain_push_supplier().connect_push_consumer(two._this(orb));
    PushSupplier supplier = ready(new PushSupplier());
    ProxyPushConsumer proxy = channel.for_suppliers().obtain_push_consumer();
    proxy.connect_push_supplier(supplier);
    for (int i = 0; i < 20; i++)
      proxy.push(any(orb, i));
    for (int i = 0; i < 20; i++)
    {
      // Events are compared pairwise, so a reordering or a loss in either consumer fails at the
      // first mismatch.
      assertEquals(i, take(one.events).extract_long());
      assertEquals(i, take(two.events).extract_long());
    }
    // disconnecting tells the peer
    toOne.disconnect_push_supplier();
    // The latch is awaited rather than checked, so the notification may reach the consumer after
    // the disconnect call returns.
    await(one.disconnected);
    proxy.disconnect_push_consumer();
    await(supplier.disconnected);
    try
    {
      // Once disconnected, the proxy object no longer exists, so a push gets the OBJECT_NOT_EXIST
      // system exception rather than the Disconnected user exception raised before connecting.
      proxy.push(any(orb, 0));
      fail();
    }
    catch (OBJECT_NOT_EXIST ex)
    {
    }
  }

  @Test
  public void pullWaitsForTheNextEventAndTryPullTellsWhenThereIsNone() throws Exception
  {
    EventChannel channel = channel(100);
    ProxyPullSupplier proxy = channel.for_consumers().obtain_pull_supplier();
    PullConsumer consumer = ready(new PullConsumer());
    proxy.connect_pull_consumer(consumer);
    BooleanHolder has = new BooleanHolder();
    // With no supplier connected yet, try_pull returns at once with has.value false instead of
    // blocking.
    proxy.try_pull(has);
    assertFalse(has.value);
    BlockingQueue<Any> pulled = new LinkedBlockingQueue<Any>();
    // pull runs in its own thread because it blocks; none then checks that it is still waiting
    // after 300 ms.
    new Thread(() -> { try { pulled.add(proxy.pull()); } catch (Disconnected ex) {} }).start();
    none(pulled);
    // a pull supplier feeds the channel through a ProxyPullConsumer
    PullSupplier supplier = ready(new PullSupplier(null));
    ProxyPullConsumer feed = channel.for_suppliers().obtain_pull_consumer();
    feed.connect_pull_supplier(supplier);
    supplier.events.add(any(orb, 1));
    supplier.events.add(any(orb, 2));
    // Event 1 goes to the thread already blocked in pull; event 2 stays queued in the proxy until
    // tryPull polls it.
    assertEquals(1, take(pulled).extract_long());
    assertEquals(2, tryPull(proxy).extract_long());
    feed.disconnect_pull_consumer();
    await(supplier.disconnected);
    proxy.disconnect_pull_supplier();
    await(consumer.disconnected);
  }

  @Test
  public void destroyDisconnectsEveryPeerAndDeactivatesItsObjects() throws Exception
  {
    EventChannel channel = channel(100);
    ConsumerAdmin consumers = channel.for_consumers();
    SupplierAdmin suppliers = channel.for_suppliers();
    PushConsumer pushConsumer = ready(new PushConsumer());
    PullConsumer pullConsumer = ready(new PullConsumer());
    PushSupplier pushSupplier = ready(new PushSupplier());
    PullSupplier pullSupplier = ready(new PullSupplier(null));
    consumers.obtain_push_supplier().connect_push_consumer(pushConsumer);
    ProxyPullSupplier pullProxy = consumers.obtain_pull_supplier();
    pullProxy.connect_pull_consumer(pullConsumer);
    suppliers.obtain_push_consumer().connect_push_supplier(pushSupplier);
    suppliers.obtain_pull_consumer().connect_pull_supplier(pullSupplier);
    // destroy alone has to trigger all four disconnect callbacks; no proxy is disconnected first.
    channel.destroy();
    await(pushConsumer.disconnected);
    await(pullConsumer.disconnected);
    await(pushSupplier.disconnected);
    await(pullSupplier.disconnected);
    // _non_existent is asked through the client-side references and must be true for the channel,
    // both admins and a proxy after destroy.
    for (org.omg.CORBA.Object obj : new org.omg.CORBA.Object[] { channel, consumers, suppliers, pullProxy })
      assertTrue(obj._non_existent());
  }

  @Test
  public void pastTheQueueLengthTheOldestEventIsDropped() throws Exception
  {
    // Queue length 2 with five events: event 1 is handed to the consumer, whose gate then stalls
    // the pusher, so 2 through 5 queue behind it; 4 evicts 2 and 5 evicts 3, leaving 4 and 5.
    EventChannel channel = channel(2);
    PushConsumer consumer = ready(new PushConsumer());
    // Held until countDown below; the consumer's push returns only then, keeping later events
    // queued in the proxy.
    consumer.gate = new CountDownLatch(1);
    channel.for_consumers().obtain_push_supplier().connect_push_consumer(consumer);
    // Nobody pulls from this proxy during the pushes, so its own queue also keeps only the last
    // two of the five events, 4 and 5.
    ProxyPullSupplier pullProxy = channel.for_consumers().obtain_pull_supplier();
    pullProxy.connect_pull_consumer(ready(new PullConsumer()));
    ProxyPushConsumer proxy = channel.for_suppliers().obtain_push_consumer();
    proxy.connect_push_supplier(ready(new PushSupplier()));
    proxy.push(any(orb, 1));
    assertEquals(1, take(consumer.events).extract_long()); // the consumer now holds the pusher
    for (int i = 2; i <= 5; i++)
      proxy.push(any(orb, i));
    consumer.gate.countDown();
    assertEquals(4, take(consumer.events).extract_long());
    assertEquals(5, take(consumer.events).extract_long());
    // After 4 and 5 the queue must be empty, so no evicted event shows up late.
    none(consumer.events);
    assertEquals(4, tryPull(pullProxy).extract_long());
    assertEquals(5, tryPull(pullProxy).extract_long());
  }

  @Test
  public void userExceptionsAndAnysComeThroughTheSkeleton() throws Exception
  {
    EventChannel channel = channel(100);
    ProxyPushSupplier pushSupplier = channel.for_consumers().obtain_push_supplier();
    ProxyPushConsumer pushConsumer = channel.for_suppliers().obtain_push_consumer();
    ProxyPullSupplier pullSupplier = channel.for_consumers().obtain_pull_supplier();
    ProxyPullConsumer pullConsumer = channel.for_suppliers().obtain_pull_consumer();
    // Unconnected proxies reject push and try_pull with the Disconnected user exception.
    try { pushConsumer.push(any(orb, 1)); fail(); } catch (Disconnected ex) {}
    try { pullSupplier.try_pull(new BooleanHolder()); fail(); } catch (Disconnected ex) {}
    PullSupplier source = ready(new PullSupplier(null));
    pushSupplier.connect_push_consumer(ready(new PushConsumer()));
    pushConsumer.connect_push_supplier(ready(new PushSupplier()));
    pullSupplier.connect_pull_consumer(ready(new PullConsumer()));
    pullConsumer.connect_pull_supplier(source);
    // Each proxy, once connected, refuses a second connect with AlreadyConnected, even when the
    // argument is null or the same supplier.
    try { pushSupplier.connect_push_consumer(ready(new PushConsumer())); fail(); } catch (AlreadyConnected ex) {}
    try { pushConsumer.connect_push_supplier(null); fail(); } catch (AlreadyConnected ex) {}
    try { pullSupplier.connect_pull_consumer(null); fail(); } catch (AlreadyConnected ex) {}
    try { pullConsumer.connect_pull_supplier(source); fail(); } catch (AlreadyConnected ex) {}
    channel.destroy();
  }

  @Test
  public void libraryFactoryOnceReadiedServesChannelsUntilDestroyed() throws Exception
  {
    EventChannelFactory factory = EventLibrary.create_factory();
    // Readied before object_to_string, as in channel(), so the IOR refers to a readied object.
    boa.obj_is_ready(factory);
    // The client is a _st_EventChannelFactory given the delegate of the reference rebuilt from the
    // IOR, so its calls go through that reference.
    _st_EventChannelFactory client = new _st_EventChannelFactory();
    client._set_delegate(((org.omg.CORBA.portable.ObjectImpl)
      orb.string_to_object(orb.object_to_string(factory)))._get_delegate());
    EventChannel channel = client.create_by_name("b");
    EventChannel unnamed = client.create();
    // destroy is refused with ChannelsExist while either the named or the unnamed channel remains;
    // it succeeds only after both are destroyed.
    try { client.destroy(); fail(); } catch (ChannelsExist ex) {}
    channel.destroy();
    try { client.destroy(); fail(); } catch (ChannelsExist ex) {}
    unnamed.destroy();
    client.destroy();
    assertTrue(client._non_existent());
  }

  /** The threads that run a push supplier proxy's pusher. */
  static Set<Thread> pushers()
  {
    Set<Thread> threads = new HashSet<Thread>();
    // Scans every live thread's stack for a ProxyPushSupplierImpl.run frame; a thread with several
    // matching frames is counted once, since it goes into a set.
    for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet())
      for (StackTraceElement frame : e.getValue())
        if (frame.getClassName().equals(ProxyPushSupplierImpl.class.getName()) && frame.getMethodName().equals("run"))
          threads.add(e.getKey());
    return threads;
  }

  @Test
  public void eventsSentOneAtATimeReachWaitingConsumersAndDisconnectEndsThePusher() throws Exception
  {
    EventChannel channel = channel(100);
    ProxyPushConsumer proxy = channel.for_suppliers().obtain_push_consumer();
    proxy.connect_push_supplier(ready(new PushSupplier()));
    // Pusher threads present before the consumer connects, including any left by earlier tests,
    // are recorded so removeAll can isolate the one started for toConsumer.
    Set<Thread> others = pushers();
    PushConsumer consumer = ready(new PushConsumer());
    ProxyPushSupplier toConsumer = channel.for_consumers().obtain_push_supplier();
    toConsumer.connect_push_consumer(consumer);
    ProxyPullSupplier pullProxy = channel.for_consumers().obtain_pull_supplier();
    pullProxy.connect_pull_consumer(ready(new PullConsumer()));
    BlockingQueue<Any> pulled = new LinkedBlockingQueue<Any>();
    Thread puller = new Thread(() -> { try { for (;;) pulled.add(pullProxy.pull()); } catch (Disconnected ex) {} });
    puller.start();
    // each event comes as the pusher and the puller go back to wait after the last one
    for (int i = 0; i < 300; i++)
    {
      // Each round waits for both deliveries before the next push, so every event meets a pusher
      // and a puller that have gone back to wait; a missed wakeup shows as a 10-second take
      // timeout.
      proxy.push(any(orb, i));
      assertEquals(i, take(consumer.events).extract_long());
      assertEquals(i, take(pulled).extract_long());
    }
    Set<Thread> pusher = pushers();
    pusher.removeAll(others);
    // Disconnecting the pull proxy makes the blocked pull throw Disconnected, which ends the
    // puller's loop.
    pullProxy.disconnect_pull_supplier();
    puller.join(10000);
    assertFalse(puller.isAlive());
    toConsumer.disconnect_push_supplier();
    await(consumer.disconnected);
    // The first new pusher thread is taken as toConsumer's; after its consumer is disconnected it
    // must end within 10 seconds.
    Thread thread = pusher.iterator().next();
    thread.join(10000);
    assertFalse(thread.isAlive());
  }

  @Test
  public void eachEventReachesEveryConsumerWhileOthersDisconnect() throws Exception
  {
    // Each remaining consumer's count equals pushed only while no queue overflows, so the length
    // 10000 must exceed the pushes made while leaving runs.
    EventChannel channel = channel(10000);
    ProxyPullSupplier[] proxies = new ProxyPullSupplier[400];
    for (int i = 0; i < proxies.length; i++)
    {
      proxies[i] = channel.for_consumers().obtain_pull_supplier();
      proxies[i].connect_pull_consumer(ready(new PullConsumer()));
    }
    ProxyPushConsumer proxy = channel.for_suppliers().obtain_push_consumer();
    proxy.connect_push_supplier(ready(new PushSupplier()));
    // every other consumer leaves while the events go out
    Thread leaving = new Thread(() -> {
      for (int i = 0; i < proxies.length; i += 2)
        proxies[i].disconnect_pull_supplier();
    });
    leaving.start();
    int pushed = 0;
    // pushed counts completed pushes: it is incremented after each push until the leaving thread
    // ends.
    for (; leaving.isAlive(); pushed++)
      proxy.push(any(orb, pushed));
    BooleanHolder has = new BooleanHolder();
    // Only odd-indexed consumers stay connected; each drains its queue with try_pull until
    // has.value is false and must have seen exactly pushed events.
    for (int i = 1; i < proxies.length; i += 2)
    {
      int n = 0;
      for (proxies[i].try_pull(has); has.value; proxies[i].try_pull(has))
        n++;
      assertEquals(pushed, n);
    }
  }

  @Test
  public void aDisconnectThatEndsTheSuppliersPullDisconnectsItOnce() throws Exception
  {
    // Ten rounds, each on a new channel, because the outcome depends on how the channel's pull
    // thread and the disconnect interleave.
    for (int i = 0; i < 10; i++)
    {
      AtomicInteger disconnects = new AtomicInteger();
      CountDownLatch gone = new CountDownLatch(1);
      // its pull ends when it is disconnected
      PullSupplier supplier = ready(new PullSupplier(null) {
        // pull blocks until disconnect_pull_supplier opens gone, then throws Disconnected, so the
        // channel's pull fails because of its own disconnect.
        public Any pull() throws Disconnected
        {
          try { gone.await(); } catch (InterruptedException ex) {}
          throw new Disconnected();
        }
        public void disconnect_pull_supplier() { disconnects.incrementAndGet(); gone.countDown(); }
      });
      ProxyPullConsumer feed = channel(100).for_suppliers().obtain_pull_consumer();
      feed.connect_pull_supplier(supplier);
      // Disconnecting the feed calls the supplier's disconnect; the Disconnected from the pull it
      // then ends must not cause a second call, checked after 200 ms.
      feed.disconnect_pull_consumer();
      Thread.sleep(200);
      assertEquals(1, disconnects.get());
    }
  }
}
