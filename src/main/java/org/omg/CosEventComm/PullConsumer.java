/*
 * Remote interface whose only operation lets a pull consumer be disconnected.
 */
package org.omg.CosEventComm;

public interface PullConsumer
    extends com.inprise.vbroker.CORBA.Object
{
  void disconnect_pull_consumer();
}
