/*
 * Client stub for a TypedPullSupplier reference, which also answers as a plain PullSupplier. Each
 * operation loops: a non-local reference writes a request, invokes it and decodes the reply, while
 * a local one gets the servant from _servant_preinvoke and calls it between preinvoke and
 * postinvoke. A RemarshalException or a null servant sends the loop round again and re-checks
 * locality; success returns and errors throw. For pull and try_pull, Disconnected is decoded from
 * the reply, and every other user exception becomes UNKNOWN.
 */
package org.omg.CosTypedEventComm;

import org.omg.CORBA.Any;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CosEventComm.Disconnected;
import org.omg.CosEventComm.DisconnectedHelper;

public class _TypedPullSupplierStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl
  implements TypedPullSupplier
{
  /**
   * The typed interface id comes first and the inherited PullSupplier id second, so a type check
   * against either id can succeed.
   */
  private static final String[] ids =
  {
    "IDL:omg.org/CosTypedEventComm/TypedPullSupplier:1.0",
    "IDL:omg.org/CosEventComm/PullSupplier:1.0"
  };

  public String[] _ids ()
  {
    return ids;
  }

  public org.omg.CORBA.Object get_typed_supplier ()
  {
    while (true)
      {
        if (! _is_local ())
          {
            OutputStream out = null;
            InputStream in = null;
            try
              {
                out = _request ("get_typed_supplier", true);
                in = _invoke (out);
                // The whole reply is one object reference, returned as a plain CORBA Object
                // without narrowing.
                org.omg.CORBA.Object result = in.read_Object ();
                return result;
              }
            catch (RemarshalException ex)
              {
                // Fall through to start again.
              }
            catch (ApplicationException aex)
              {
                String repoId = aex.getId ();
                in = aex.getInputStream ();

                throw new UNKNOWN ("Unexpected User Exception: " + repoId);
              }
            finally
              {
                // Runs on every exit from the try, so each attempt's reply is released before a
                // retry or an exception leaves; in may still be null here.
                _releaseReply (in);
              }
            // Reached only after a RemarshalException, because success returns and a user
            // exception throws.
            continue;
          }

        // Get the servant.
        ServantObject so = _servant_preinvoke ("get_typed_supplier", _ob_opsClass);
        // No servant was handed back, so the loop tries again from the locality check.
        if (so == null)
          continue;
        TypedPullSupplierOperations self
          = (TypedPullSupplierOperations) so.servant;

        try
          {
            return self.get_typed_supplier ();
          }
        finally
          {
            // Paired with the preinvoke even when the servant throws.
            _servant_postinvoke (so);
          }
      }
  }

  public Any pull ()
    throws Disconnected
  {
    while (true)
      {
        if (! _is_local ())
          {
            OutputStream out = null;
            InputStream in = null;
            try
              {
                out = _request ("pull", true);
                in = _invoke (out);
                Any result = in.read_any ();
                return result;
              }
            catch (RemarshalException ex)
              {
                // Fall through to start again.
              }
            catch (ApplicationException aex)
              {
                String repoId = aex.getId ();
                in = aex.getInputStream ();

                // Disconnected is read back from the reply body and thrown as itself; pull
                // declares no other user exception.
                if (repoId.equals (DisconnectedHelper.id ()))
                  throw  DisconnectedHelper.read (in);

                throw new UNKNOWN ("Unexpected User Exception: " + repoId);
              }
            finally
              {
                _releaseReply (in);
              }
            continue;
          }

        // Get the servant.
        ServantObject so = _servant_preinvoke ("pull", _ob_opsClass);
        if (so == null)
          continue;
        TypedPullSupplierOperations self = (TypedPullSupplierOperations) so.servant;

        try
          {
            return self.pull ();
          }
        finally
          {
            _servant_postinvoke (so);
          }
      }
  }

  public Any try_pull (BooleanHolder success)
    throws Disconnected
  {
    while (true)
      {
        if (! _is_local ())
          {
            OutputStream out = null;
            InputStream in = null;
            try
              {
                out = _request ("try_pull", true);
                in = _invoke (out);
                // The reply carries the return value first and the out parameter second, so the
                // Any must be read before the boolean.
                Any result = in.read_any ();
                // The caller's holder is filled in place. If the call fails before this line, the
                // holder keeps whatever value it had.
                success.value = in.read_boolean ();
                return result;
              }
            catch (RemarshalException ex)
              {
                // Fall through to start again.
              }
            catch (ApplicationException aex)
              {
                String repoId = aex.getId ();
                in = aex.getInputStream ();

                if (repoId.equals (DisconnectedHelper.id ()))
                  throw DisconnectedHelper.read (in);

                throw new UNKNOWN ("Unexpected User Exception: " + repoId);
              }
            finally
              {
                _releaseReply (in);
              }
            continue;
          }

        // Get the servant.
        ServantObject so = _servant_preinvoke ("try_pull", _ob_opsClass);
        if (so == null)
          continue;
        TypedPullSupplierOperations self = (TypedPullSupplierOperations) so.servant;

        try
          {
            // Locally the same holder object goes to the servant, so any value the servant sets
            // reaches the caller.
            return self.try_pull (success);
          }
        finally
          {
            _servant_postinvoke (so);
          }
      }
  }

  public void disconnect_pull_supplier ()
  {
    while (true)
      {
        if (! _is_local ())
          {
            OutputStream out = null;
            InputStream in = null;
            try
              {
                out = _request ("disconnect_pull_supplier", true);
                in = _invoke (out);
                return;
              }
            catch (RemarshalException ex)
              {
                // Fall through to start again.
              }
            catch (ApplicationException aex)
              {
                String repoId = aex.getId ();
                in = aex.getInputStream ();

                // disconnect_pull_supplier declares no user exceptions, so any one that is
                // reported becomes UNKNOWN.
                throw new UNKNOWN ("Unexpected User Exception: " + repoId);
              }
            finally
              {
                _releaseReply(in);
              }
            continue;
          }

        // Get the servant.
        ServantObject so = _servant_preinvoke ("disconnect_pull_supplier", _ob_opsClass);
        if (so == null)
          continue;
        TypedPullSupplierOperations self = (TypedPullSupplierOperations) so.servant;

        try
          {
            self.disconnect_pull_supplier ();
            return;
          }
        finally
          {
            _servant_postinvoke (so);
          }
      }
  }

  /**
   * Passed to every _servant_preinvoke call; the servant that comes back is cast to this
   * interface.
   */
  public static final Class _ob_opsClass = TypedPullSupplierOperations.class;
}
