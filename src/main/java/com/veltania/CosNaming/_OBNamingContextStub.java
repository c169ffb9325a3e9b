/*
 * Implements five operations of an extended naming context on a client reference, on top of the
 * standard NamingContextExt stub. Each one runs the same loop. When the target is remote, it
 * marshals the arguments into a request, invokes it and unmarshals the reply. When the servant
 * lives in this process, it asks the ORB for the servant, calls it directly and then releases it.
 * A RemarshalException, or a null servant from the ORB, sends control back to the top of the loop,
 * so the call is tried again. Only rename maps user exceptions; any other user exception becomes
 * CORBA UNKNOWN.
 */
package com.veltania.CosNaming;

import com.veltania.CosNaming.OBNamingContextPackage.ExtendedBinding;
import com.veltania.CosNaming.OBNamingContextPackage.ExtendedBindingListHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NameHelper;

/**
 * Client stub for an OBNamingContext reference. The NamingContext and NamingContextExt operations
 * come from the standard stub it extends; the operations below route each call to a remote request
 * or a servant in the same process.
 */
public class _OBNamingContextStub extends org.omg.CosNaming._NamingContextExtStub implements OBNamingContext
{

       /**
        * Repository ids this reference answers to, from the most derived interface down to the
        * base NamingContext, so a type check against any of the three succeeds.
        */
       private static final String[]  _ob_ids_ = {
       "IDL:ooc.com/CosNaming/OBNamingContext:1.0",
       "IDL:omg.org/CosNaming/NamingContextExt:1.0",
       "IDL:omg.org/CosNaming/NamingContext:1.0"
       };

       /**
        * Returns the same shared array on every call, not a copy.
        */
       public String[] _ids ()
       {
              return _ob_ids_;
       }

       /**
        * Fetches every binding of the context together with its extra data in one call; there are
        * no arguments to marshal, so the request goes out empty.
        */
       public ExtendedBinding[] list_extended ()
       {
            // The loop only ends by a return or a throw; the empty RemarshalException handler
            // falls through to the next pass, which builds and sends a fresh request.
            while(true)
            {
                // Checked again on each pass, so a retry can switch between the remote path and
                // the in-process path.
                if (!this._is_local())
                {
                    // Starts as null so the finally block can release it even when the request
                    // fails before any reply arrives.
                    InputStream in = null;
                    try
                    {
                        // The true asks for a reply, which _invoke waits for before the result is
                        // read.
                        OutputStream out = _request("list_extended", true);
                        in = _invoke (out);
                        return ExtendedBindingListHelper.read (in);
                    }
                    catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                    {
                        // No user exceptions are declared for this operation, so whatever id
                        // arrives is reported inside UNKNOWN.
                        String _ob_id = _ob_aex.getId ();
                        in = _ob_aex.getInputStream ();
                          throw new UNKNOWN ("Unexpected User Exception: " + _ob_id);
                    }
                    catch (org.omg.CORBA.portable.RemarshalException _ob_rm)
                    {
                    }
                    finally
                    {
                             // Runs on a return, on a throw and before a retry, so each reply
                             // stream is handed back exactly once per pass.
                             _releaseReply (in);
                    }
                }
                else
                {
                    // collocated servant: call it directly
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("list_extended", _ob_opsClass);
                    // A null servant means the direct call can't be made now, so the loop goes
                    // round and checks locality again.
                    if (_so == null)
                    {
                        continue;
                    }
                    // The cast relies on the servant implementing the operations class passed to
                    // _servant_preinvoke.
                    OBNamingContextOperations _self = (OBNamingContextOperations) _so.servant;
                    try
                    {
                        return _self.list_extended ();
                    }
                    finally
                    {
                        // Pairs with _servant_preinvoke and runs whether the servant returns or
                        // throws.
                        _servant_postinvoke (_so);
                    }
                }
            } // while
        } // list_extended

       /**
        * Registers a callback object with the context; the boolean comes straight from the servant
        * or from the reply.
        */
       public boolean add_listener (BindingListener listener)
       {
            while(true)
            {
                if (!this._is_local())
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = _request("add_listener", true);
                        // The listener is written as an object reference, so the service reaches
                        // it through the ORB.
                        BindingListenerHelper.write (out, listener);
                        in = _invoke (out);
                        // The reply body is a single boolean.
                        return in.read_boolean ();
                    }
                    catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                    {
                        String _ob_id = _ob_aex.getId ();
                        in = _ob_aex.getInputStream ();
                          throw new UNKNOWN ("Unexpected User Exception: " + _ob_id);
                    }
                    catch (org.omg.CORBA.portable.RemarshalException _ob_rm)
                    {
                    }
                    finally
                    {
                             _releaseReply (in);
                    }
                }
                else
                {
                    // collocated servant: call it directly
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("add_listener", _ob_opsClass);
                    if (_so == null)
                    {
                        continue;
                    }
                    OBNamingContextOperations _self = (OBNamingContextOperations) _so.servant;
                    try
                    {
                        return _self.add_listener (listener);
                    }
                    finally
                    {
                        _servant_postinvoke (_so);
                    }
                }
            } // while
        } // add_listener

       /**
        * Mirror of add_listener: it sends the same reference so that the service can match the
        * earlier registration.
        */
       public boolean remove_listener (BindingListener listener)
       {
            while(true)
            {
                if (!this._is_local())
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = _request("remove_listener", true);
                        BindingListenerHelper.write (out, listener);
                        in = _invoke (out);
                        return in.read_boolean ();
                    }
                    catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                    {
                        String _ob_id = _ob_aex.getId ();
                        in = _ob_aex.getInputStream ();
                          throw new UNKNOWN ("Unexpected User Exception: " + _ob_id);
                    }
                    catch (org.omg.CORBA.portable.RemarshalException _ob_rm)
                    {
                    }
                    finally
                    {
                             _releaseReply (in);
                    }
                }
                else
                {
                    // collocated servant: call it directly
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("remove_listener", _ob_opsClass);
                    if (_so == null)
                    {
                        continue;
                    }
                    OBNamingContextOperations _self = (OBNamingContextOperations) _so.servant;
                    try
                    {
                        return _self.remove_listener (listener);
                    }
                    finally
                    {
                        _servant_postinvoke (_so);
                    }
                }
            } // while
        } // remove_listener

       /**
        * Asks whether the context sends callbacks at all; BindingModel checks this before it
        * registers a listener.
        */
       public boolean callbacks_active ()
       {
            while(true)
            {
                if (!this._is_local())
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = _request("callbacks_active", true);
                        in = _invoke (out);
                        return in.read_boolean ();
                    }
                    catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                    {
                        String _ob_id = _ob_aex.getId ();
                        in = _ob_aex.getInputStream ();
                          throw new UNKNOWN ("Unexpected User Exception: " + _ob_id);
                    }
                    catch (org.omg.CORBA.portable.RemarshalException _ob_rm)
                    {
                    }
                    finally
                    {
                             _releaseReply (in);
                    }
                }
                else
                {
                    // collocated servant: call it directly
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("callbacks_active", _ob_opsClass);
                    if (_so == null)
                    {
                        continue;
                    }
                    OBNamingContextOperations _self = (OBNamingContextOperations) _so.servant;
                    try
                    {
                        return _self.callbacks_active ();
                    }
                    finally
                    {
                        _servant_postinvoke (_so);
                    }
                }
            } // while
        } // callbacks_active

       /**
        * Moves the binding at n to new_n within this context.
        */
       public void rename (NameComponent[] n, NameComponent[] new_n)
            throws org.omg.CosNaming.NamingContextPackage.NotFound,
                   org.omg.CosNaming.NamingContextPackage.AlreadyBound,
                   org.omg.CosNaming.NamingContextPackage.CannotProceed,
                   org.omg.CosNaming.NamingContextPackage.InvalidName
       {
            while(true)
            {
                if (!this._is_local())
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = _request("rename", true);
                        // The old name is written first and the new name second; the receiver
                        // reads them in that order.
                        NameHelper.write (out, n);
                        NameHelper.write (out, new_n);
                        in = _invoke (out);
                        // The operation returns void, so the reply body is never read; the finally
                        // block still releases it.
                        return;
                    }
                    catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                    {
                        String _ob_id = _ob_aex.getId ();
                        in = _ob_aex.getInputStream ();
                        // Each known id picks the helper that reads the exception's fields from
                        // the reply stream. For example, a reply carrying NotFoundHelper.id() is
                        // thrown as NotFound with its contents restored.
                        if (_ob_id.equals (org.omg.CosNaming.NamingContextPackage.NotFoundHelper.id ()))
                        {
                          throw org.omg.CosNaming.NamingContextPackage.NotFoundHelper.read (in);
                        }
                        else if (_ob_id.equals (org.omg.CosNaming.NamingContextPackage.AlreadyBoundHelper.id ()))
                        {
                          throw org.omg.CosNaming.NamingContextPackage.AlreadyBoundHelper.read (in);
                        }
                        else if (_ob_id.equals (org.omg.CosNaming.NamingContextPackage.CannotProceedHelper.id ()))
                        {
                          throw org.omg.CosNaming.NamingContextPackage.CannotProceedHelper.read (in);
                        }
                        else if (_ob_id.equals (org.omg.CosNaming.NamingContextPackage.InvalidNameHelper.id ()))
                        {
                          throw org.omg.CosNaming.NamingContextPackage.InvalidNameHelper.read (in);
                        }
                        else
                        {
                          // An id that is not among the four declared exceptions can't be thrown
                          // as a checked exception here.
                          throw new UNKNOWN ("Unexpected User Exception: " + _ob_id);
                        }
                    }
                    catch (org.omg.CORBA.portable.RemarshalException _ob_rm)
                    {
                    }
                    finally
                    {
                             _releaseReply (in);
                    }
                }
                else
                {
                    // collocated servant: call it directly
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("rename", _ob_opsClass);
                    if (_so == null)
                    {
                        continue;
                    }
                    OBNamingContextOperations _self = (OBNamingContextOperations) _so.servant;
                    try
                    {
                        // In-process, the servant's own NotFound, AlreadyBound, CannotProceed or
                        // InvalidName exceptions pass straight through to the caller.
                        _self.rename (n, new_n);
                        return;
                    }
                    finally
                    {
                        _servant_postinvoke (_so);
                    }
                }
            } // while
        } // rename

     /**
      * Shared by every local branch above as the expected servant type.
      */
     public static final java.lang.Class _ob_opsClass = OBNamingContextOperations.class;

} // class _OBNamingContextStub
