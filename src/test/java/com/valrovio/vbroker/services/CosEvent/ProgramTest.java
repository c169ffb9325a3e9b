/*
 * Runs the channel server and a bind peer as separate processes and talks to them over CORBA from
 * this JVM. vbj launches the server through the stubs/bin/vbj shell script with a loopback address
 * and the shared bind directory. Each test reads the child's merged output with out and line to
 * find readiness messages and the printed IOR, then turns that string into a reference. Each
 * server process is destroyed in a finally block, so a failed assertion does not leave it running.
 */
package com.valrovio.vbroker.services.CosEvent;

import static com.valrovio.vbroker.services.CosEvent.Peers.*;
import static org.junit.Assert.*;

import java.util.concurrent.BlockingQueue;
import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.BOA;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CosEventChannelAdmin.*;
import org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.AlreadyExists;
import org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.ChannelsExist;

/** The server program (stubs/bin/vbj ... Channel) and bind, between separate processes. */
public class ProgramTest
{
  static com.valrovio.vbroker.orb.ORB orb;
  static BOA boa;

  @BeforeClass
  public static void start()
  {
    // Removes files left in BIND_DIR by earlier runs; listFiles returns null when the directory
    // does not exist, which the loop guard handles.
    File[] stale = BIND_DIR.listFiles();
    for (int i = 0; stale != null && i < stale.length; i++)
      stale[i].delete();
    orb = orb();
    boa = orb.BOA_init();
  }

  @AfterClass
  public static void stop()
  {
    orb.shutdown(false);
  }

  static Process vbj(String... args) throws Exception
  {
    // Four fixed entries, the shell, the script, the loopback address and the bind directory, come
    // first; the caller's arguments are copied after them.
    String[] cmd = new String[args.length + 4];
    cmd[0] = "sh";
    cmd[1] = "stubs/bin/vbj";
    cmd[2] = "-DOAIAddr=127.0.0.1";
    cmd[3] = "-Dvbj.bind.dir=" + BIND_DIR.getPath();
    System.arraycopy(args, 0, cmd, 4, args.length);
    return new ProcessBuilder(cmd).redirectErrorStream(true).start();
  }

  static final String CHANNEL = "com.valrovio.vbroker.services.CosEvent.Channel";

  @Test
  public void channelServesItsIorAndPrintsEachEventWithDebug() throws Exception
  {
    // With -DDEBUG the server is expected to print its settings, each obj_is_ready and a Provide
    // line per event; the queue length of 5 must come back in the printed setting.
    Process server = vbj("-DDEBUG", "-DMAX_QUEUE_LENGTH=5", CHANNEL, "chan1");
    try
    {
      BlockingQueue<String> out = out(server);
      assertTrue(line(out, "\t max queue length").endsWith(": 5"));
      // Requires the debug obj_is_ready line to appear; the IOR: line after it is read by a
      // separate call, since lines are consumed in order.
      line(out, "obj_is_ready: IOR:");
      EventChannel channel = EventChannelHelper.narrow(orb.string_to_object(line(out, "IOR:")));
      PushConsumer consumer = new PushConsumer();
      boa.obj_is_ready(consumer);
      channel.for_consumers().obtain_push_supplier().connect_push_consumer(consumer);
      ProxyPushConsumer proxy = channel.for_suppliers().obtain_push_consumer();
      PushSupplier supplier = new PushSupplier();
      boa.obj_is_ready(supplier);
      proxy.connect_push_supplier(supplier);
      proxy.push(any(orb, 42));
      assertEquals(42, take(consumer.events).extract_long());
      // The Provide line for this event must report one push consumer and one push supplier
      // connected, with no pull peers.
      assertTrue(line(out, "Provide: ").contains("con[push,pull]=[1,0] sup[push,pull]=[1,0]"));
    }
    finally
    {
      server.destroy();
    }
  }

  @Test
  public void wrongArgumentsAreRefused() throws Exception
  {
    // Without a channel name the server prints usage; a queue length of 0 is rejected with the
    // value echoed.
    line(out(vbj(CHANNEL)), "Usage: vbj ");
    line(out(vbj("-DMAX_QUEUE_LENGTH=0", CHANNEL, "x")), "Max queue length must be positive: 0");
  }

  @Test
  public void factoryCreatesLooksUpAndDestroysChannels() throws Exception
  {
    // With -DFACTORY the printed IOR is used as an EventChannelFactory rather than a channel.
    Process server = vbj("-DFACTORY", CHANNEL, "fac1");
    try
    {
      // The factory stub gets the delegate of the reference from the printed IOR instead of being
      // narrowed.
      _st_EventChannelFactory factory = new _st_EventChannelFactory();
      factory._set_delegate(((org.omg.CORBA.portable.ObjectImpl)
        orb.string_to_object(line(out(server), "IOR:")))._get_delegate());
      assertNotNull(factory.create().for_consumers());
      EventChannel a = factory.create_by_name("a");
      // Names are unique: a second create_by_name("a") raises AlreadyExists, while looking up an
      // unknown name returns null.
      try { factory.create_by_name("a"); fail(); } catch (AlreadyExists ex) {}
      assertTrue(factory.lookup_by_name("a")._is_equivalent(a));
      assertNull(factory.lookup_by_name("b"));
      // destroy is refused while channels exist; after a.destroy the name looks up as null and can
      // be created again.
      try { factory.destroy(); fail(); } catch (ChannelsExist ex) {}
      a.destroy();
      assertNull(factory.lookup_by_name("a"));
      assertNotNull(factory.create_by_name("a").for_suppliers());
    }
    finally
    {
      server.destroy();
    }
  }

  @Test
  public void helpersBindAnObjectAnotherProcessReadiedUnderItsName() throws Exception
  {
    // The peer JVM runs Peers.main, which readies a pull supplier named feed holding one event, 7,
    // and prints ready.
    Process peer = java(Peers.class.getName(), "feed");
    try
    {
      line(out(peer), "ready");
      // bind looks the object up by name from this process; both processes were given the same
      // vbj.bind.dir.
      org.omg.CosEventComm.PullSupplier supplier = org.omg.CosEventComm.PullSupplierHelper.bind(orb, "feed");
      assertEquals(7, supplier.pull().extract_long());
      try
      {
        // Binding the same name through the PushConsumer helper fails with OBJECT_NOT_EXIST, as
        // the object under feed is a pull supplier.
        org.omg.CosEventComm.PushConsumerHelper.bind(orb, "feed");
        fail();
      }
      catch (OBJECT_NOT_EXIST ex)
      {
      }
    }
    finally
    {
      peer.destroy();
    }
  }
}
