/*
 * Minimal PushSupplier servant whose only operation, disconnect_push_supplier, does nothing.
 */
package org.omg.CosEventComm;

public class _example_PushSupplier extends _PushSupplierImplBase
{
    public _example_PushSupplier(String n) {
	super(n);
    }

    public _example_PushSupplier() {
    }

    public void disconnect_push_supplier() { }

}
