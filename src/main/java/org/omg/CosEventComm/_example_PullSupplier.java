/*
 * Minimal PullSupplier servant with empty bodies: pull and try_pull return null and leave
 * has_event unset, and disconnect does nothing.
 */
package org.omg.CosEventComm;

public class _example_PullSupplier extends _PullSupplierImplBase
{
    public _example_PullSupplier(String n) {
	super(n);
    }

    public _example_PullSupplier() {
    }

    public org.omg.CORBA.Any pull() throws Disconnected { return null; }

    public org.omg.CORBA.Any try_pull(org.omg.CORBA.BooleanHolder h) throws Disconnected { return null; }

    public void disconnect_pull_supplier() { }

}
