package org.omg.CosEventComm;

import org.omg.CORBA.Any;

/**
 * Remote push-side consumer interface: push delivers an event as an Any and may throw
 * Disconnected.
 */
public interface PushConsumer
    extends com.inprise.vbroker.CORBA.Object
{
  void push(Any data)
      throws Disconnected;
  void disconnect_push_consumer();
}
