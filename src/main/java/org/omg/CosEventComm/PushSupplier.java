/*
 * Remote interface through which a push supplier can be disconnected.
 */
package org.omg.CosEventComm;

public interface PushSupplier
    extends com.inprise.vbroker.CORBA.Object
{
  void disconnect_push_supplier();
}
