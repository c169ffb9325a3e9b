/*
 * Remote pull-side supplier interface: pull and try_pull return events as Any values, and either
 * may throw Disconnected.
 */
package org.omg.CosEventComm;

import org.omg.CORBA.Any;

public interface PullSupplier
    extends com.inprise.vbroker.CORBA.Object
{
  Any pull()
      throws Disconnected;
  Any try_pull(org.omg.CORBA.BooleanHolder has_event)
      throws Disconnected;
  void disconnect_pull_supplier();
}
