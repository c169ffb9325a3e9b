/*
 * Servant that forwards disconnect_push_supplier to the PushSupplierOperations object given at
 * construction; _delegate() returns that object so callers can reach the implementation.
 */
package org.omg.CosEventComm;

public class _tie_PushSupplier extends _PushSupplierImplBase
{
  private PushSupplierOperations _delegate;

  public _tie_PushSupplier(PushSupplierOperations delegate, String n) {
    super(n);

    _delegate = delegate;
  }

  public _tie_PushSupplier(PushSupplierOperations delegate) {
    super();

    _delegate = delegate;
  }

  public PushSupplierOperations _delegate() {
    return _delegate;
  }

  public void disconnect_push_supplier() {
    _delegate.disconnect_push_supplier();
  }
}
