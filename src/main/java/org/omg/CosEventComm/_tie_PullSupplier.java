/*
 * Servant that forwards pull, try_pull and disconnect_pull_supplier unchanged to the
 * PullSupplierOperations object passed to its constructor.
 */
package org.omg.CosEventComm;

public class _tie_PullSupplier extends _PullSupplierImplBase
{
  /**
   * Set only at construction and never checked for null; with a null delegate every forwarded call
   * throws NullPointerException.
   */
  private PullSupplierOperations _delegate;

  public _tie_PullSupplier(PullSupplierOperations delegate, String n) {
    super(n);

    _delegate = delegate;
  }

  public _tie_PullSupplier(PullSupplierOperations delegate) {
    super();

    _delegate = delegate;
  }

  public PullSupplierOperations _delegate() {
    return _delegate;
  }

  public org.omg.CORBA.Any pull() throws org.omg.CosEventComm.Disconnected {
    return _delegate.pull();
  }

  /**
   * The caller's holder is passed straight through, so the delegate sets has_event directly.
   */
  public org.omg.CORBA.Any try_pull(org.omg.CORBA.BooleanHolder has_event) throws org.omg.CosEventComm.Disconnected {
    return _delegate.try_pull(has_event);
  }

  public void disconnect_pull_supplier() {
    _delegate.disconnect_pull_supplier();
  }
}
