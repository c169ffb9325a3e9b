/*
 * Shared test support: builds an ORB with a loopback address and a bind directory, wraps int
 * values in Anys, and waits on queues and latches with timeouts that fail the test. Its BOA-style
 * and POA-style servants record pushed events and disconnect calls in queues and latches for tests
 * to inspect. It also starts child JVMs on the project classpath, streams their merged output into
 * a queue that line scans, and serves as the child program that readies a named pull supplier for
 * bind.
 */
package com.valrovio.vbroker.services.CosEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.omg.CORBA.Any;
import org.omg.CORBA.BOA;
import org.omg.CORBA.BooleanHolder;
import org.omg.CosEventComm.Disconnected;

/** Test peers in the 001 style (skeletons readied with a BOA), an ORB and child processes. */
class Peers
{
  /**
   * A path relative to the working directory; ProgramTest empties it before its tests, and child
   * processes are given the same path.
   */
  static final File BIND_DIR = new File("target/vbj-bind");

  static com.valrovio.vbroker.orb.ORB orb()
  {
    // Set as a system property before ORB.init and passed as -Dvbj.bind.dir to child processes, so
    // this process and its children name the same directory.
    System.setProperty("vbj.bind.dir", BIND_DIR.getPath());
    Properties props = new Properties();
    // ORB.init returns an instance of this class, which makes the cast on the return line hold.
    props.setProperty("org.omg.CORBA.ORBClass", "com.valrovio.vbroker.orb.ORB");
    props.setProperty("OAIAddr", "127.0.0.1");
    return (com.valrovio.vbroker.orb.ORB)org.omg.CORBA.ORB.init(new String[0], props);
  }

  static Any any(org.omg.CORBA.ORB orb, int value)
  {
    Any any = orb.create_any();
    any.insert_long(value);
    return any;
  }

  static Any take(BlockingQueue<Any> events) throws InterruptedException
  {
    // Waits up to 10 seconds; a timeout becomes an AssertionError, so tests fail instead of
    // reading a null event.
    Any any = events.poll(10, TimeUnit.SECONDS);
    if (any == null)
      throw new AssertionError("no event");
    return any;
  }

  static void await(CountDownLatch latch) throws InterruptedException
  {
    // await returns false on timeout, which is turned into a failure.
    if (!latch.await(10, TimeUnit.SECONDS))
      throw new AssertionError("timed out");
  }

  static class PushConsumer extends org.omg.CosEventComm._PushConsumerImplBase
  {
    final BlockingQueue<Any> events = new LinkedBlockingQueue<Any>();
    final CountDownLatch disconnected = new CountDownLatch(1);
    CountDownLatch gate; // when set, push waits for it after taking an event
    public void push(Any data)
    {
      events.add(data);
      // The event is queued before the wait, so a test sees it while this push is still held; an
      // interrupt just ends the wait.
      try { if (gate != null) gate.await(); } catch (InterruptedException ex) {}
    }
    public void disconnect_push_consumer() { disconnected.countDown(); }
  }

  static class PushSupplier extends org.omg.CosEventComm._PushSupplierImplBase
  {
    final CountDownLatch disconnected = new CountDownLatch(1);
    public void disconnect_push_supplier() { disconnected.countDown(); }
  }

  static class PullConsumer extends org.omg.CosEventComm._PullConsumerImplBase
  {
    final CountDownLatch disconnected = new CountDownLatch(1);
    public void disconnect_pull_consumer() { disconnected.countDown(); }
  }

  /** Hands out its queued events; pull waits for one. */
  static class PullSupplier extends org.omg.CosEventComm._PullSupplierImplBase
  {
    final BlockingQueue<Any> events = new LinkedBlockingQueue<Any>();
    final CountDownLatch disconnected = new CountDownLatch(1);
    PullSupplier(String name) { super(name); }
    public Any pull() throws Disconnected
    {
      // Blocks until an event is queued; an interrupt is reported to the caller as Disconnected.
      try { return events.take(); }
      catch (InterruptedException ex) { throw new Disconnected(); }
    }
    public Any try_pull(BooleanHolder has_event) throws Disconnected
    {
      Any any = events.poll();
      has_event.value = any != null;
      // With nothing queued, a new empty Any is returned instead of null, and has_event carries
      // the answer.
      return any != null ? any : _orb().create_any();
    }
    public void disconnect_pull_supplier() { disconnected.countDown(); }
  }

  /** A POA servant as push consumer, to show both styles meet. */
  static class PoaPushConsumer extends org.omg.CosEventComm.PushConsumerPOA
  {
    final BlockingQueue<Any> events = new LinkedBlockingQueue<Any>();
    public void push(Any data) { events.add(data); }
    public void disconnect_push_consumer() {}
  }

  /** Starts a JVM on the project's classpath with the 001 ORB (as stubs/bin/vbj does). */
  static Process java(String... args) throws Exception
  {
    // Compiled classes, compiled tests, then the trimmed contents of target/classpath; if that
    // file is missing, readAllBytes throws.
    String cp = "target/classes" + File.pathSeparator + "target/test-classes" + File.pathSeparator +
      new String(java.nio.file.Files.readAllBytes(new File("target/classpath").toPath())).trim();
    // The child gets the same ORB class, loopback address and bind directory as orb() uses here;
    // the given args follow, starting with the main class.
    List<String> cmd = new ArrayList<String>(Arrays.asList(
      System.getProperty("java.home") + "/bin/java", "-cp", cp,
      "-Dorg.omg.CORBA.ORBClass=com.valrovio.vbroker.orb.ORB",
      "-Dorg.omg.CORBA.ORBSingletonClass=org.jacorb.orb.ORBSingleton",
      "-DOAIAddr=127.0.0.1", "-Dvbj.bind.dir=" + BIND_DIR.getPath()));
    cmd.addAll(Arrays.asList(args));
    // stderr is merged into stdout, so out() sees both streams.
    return new ProcessBuilder(cmd).redirectErrorStream(true).start();
  }

  /** The process's output lines, read as they come. */
  static BlockingQueue<String> out(Process process)
  {
    BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
    BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
    Thread reader = new Thread(() -> {
      // Lines are queued until end of stream; an IOException ends the thread without a report.
      try { for (String line; (line = in.readLine()) != null; ) lines.add(line); }
      catch (java.io.IOException ex) {}
    });
    // Daemon, so a reader left on a live child does not keep the test JVM running.
    reader.setDaemon(true);
    reader.start();
    return lines;
  }

  /** Waits for a line that starts with prefix. */
  static String line(BlockingQueue<String> out, String prefix) throws InterruptedException
  {
    // Each poll waits up to 20 seconds for the next line, so the total wait has no fixed bound
    // while lines keep coming; lines before the match are consumed and lost.
    for (String line; (line = out.poll(20, TimeUnit.SECONDS)) != null; )
      if (line.startsWith(prefix))
        return line;
    throw new AssertionError("no line " + prefix);
  }

  /** A program of its own for bind: readies a named pull supplier holding one event. */
  public static void main(String[] args)
  {
    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, null);
    BOA boa = ((com.valrovio.vbroker.orb.ORB)orb).BOA_init();
    // args[0] is the name under which bind finds this supplier.
    PullSupplier supplier = new PullSupplier(args[0]);
    boa.obj_is_ready(supplier);
    // The single event, 7, is queued after readying and before ready is printed, so a client that
    // waits for ready can pull it.
    supplier.events.add(any(orb, 7));
    System.out.println("ready");
    // Blocks to serve requests; the test ends the process with destroy.
    boa.impl_is_ready();
  }
}
