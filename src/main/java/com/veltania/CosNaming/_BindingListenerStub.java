/*
 * Client-side proxy for a BindingListener reference, whose six notification methods all share one
 * loop. When the target is not local, each method marshals its arguments into a two-way request,
 * invokes it and returns once the reply arrives. When a collocated servant is available, it calls
 * that servant between _servant_preinvoke and _servant_postinvoke instead. A RemarshalException or
 * a null ServantObject sends the call round the loop again, which re-tests locality each time. The
 * operations declare no user exceptions, so a user exception reply becomes an UNKNOWN system
 * exception carrying its repository id.
 */
package com.veltania.CosNaming;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NameComponentHelper;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

/**
 * Client stub for a BindingListener reference, routing each call to a remote request or a servant
 * in the same process.
 */
public class _BindingListenerStub extends org.omg.CORBA.portable.ObjectImpl implements BindingListener
{

       /**
        * Repository ids this proxy claims, returned by _ids for type checks against the reference;
        * only the BindingListener id is listed.
        */
       private static final String[]  _ob_ids_ = {
       "IDL:ooc.com/CosNaming/BindingListener:1.0"
       };

       /**
        * Returns the static array itself, not a copy.
        */
       public String[] _ids ()
       {
              return _ob_ids_;
       }

       public void context_added (NamingContext parent, NamingContext nc, NameComponent name)
       {
            // Each pass returns or throws, or else loops again after a RemarshalException or a
            // null ServantObject; the loop sets no retry limit.
            while(true)
            {
                // Re-evaluated on every pass, so a retry can switch between the remote and the
                // collocated path.
                if (!this._is_local())
                {
                    InputStream in = null;
                    try
                    {
                        // The true flag makes this a two-way request, so _invoke waits for the
                        // reply rather than returning at once.
                        OutputStream out = _request("context_added", true);
                        NamingContextHelper.write (out, parent);
                        NamingContextHelper.write (out, nc);
                        // Arguments go out in IDL order (parent, nc, name); the receiving skeleton
                        // reads them back in that same order.
                        NameComponentHelper.write (out, name);
                        in = _invoke (out);
                        return;
                    }
                    catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                    {
                        // context_added declares no user exceptions, so any that reaches here is
                        // reported as UNKNOWN naming its repository id.
                        String _ob_id = _ob_aex.getId ();
                        in = _ob_aex.getInputStream ();
                          throw new UNKNOWN ("Unexpected User Exception: " + _ob_id);
                    }
                    catch (org.omg.CORBA.portable.RemarshalException _ob_rm)
                    {
                    }
                    finally
                    {
                             // Runs on success, on the UNKNOWN throw and on remarshal; after the
                             // empty RemarshalException handler the loop sends the request again.
                             _releaseReply (in);
                    }
                }
                else
                {
                    // collocated servant: call it directly
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("context_added", _ob_opsClass);
                    // null means no usable local servant for this call, so the loop goes back and
                    // tests _is_local again.
                    if (_so == null)
                    {
                        continue;
                    }
                    // The cast holds because _ob_opsClass was passed to _servant_preinvoke as the
                    // expected servant type.
                    BindingListenerOperations _self = (BindingListenerOperations) _so.servant;
                    try
                    {
                        _self.context_added (parent, nc, name);
                        return;
                    }
                    finally
                    {
                        // Pairs with the successful _servant_preinvoke and runs even when the
                        // servant throws, which the finally ensures.
                        _servant_postinvoke (_so);
                    }
                }
            } // while
        } // context_added

       /**
        * Same loop and argument order as context_added; only the operation name sent and the
        * servant method called differ.
        */
       public void context_removed (NamingContext parent, NamingContext nc, NameComponent name)
       {
            while(true)
            {
                if (!this._is_local())
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = _request("context_removed", true);
                        NamingContextHelper.write (out, parent);
                        NamingContextHelper.write (out, nc);
                        NameComponentHelper.write (out, name);
                        in = _invoke (out);
                        return;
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
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("context_removed", _ob_opsClass);
                    // As in context_added, a null ServantObject restarts the loop.
                    if (_so == null)
                    {
                        continue;
                    }
                    BindingListenerOperations _self = (BindingListenerOperations) _so.servant;
                    try
                    {
                        _self.context_removed (parent, nc, name);
                        return;
                    }
                    finally
                    {
                        _servant_postinvoke (_so);
                    }
                }
            } // while
        } // context_removed

       /**
        * Carries both names, with old_name written before new_name; the receiver unmarshals them
        * in that order, so swapping them would mismatch.
        */
       public void context_changed (NamingContext parent, NamingContext nc, NameComponent old_name, NameComponent new_name)
       {
            while(true)
            {
                if (!this._is_local())
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = _request("context_changed", true);
                        NamingContextHelper.write (out, parent);
                        NamingContextHelper.write (out, nc);
                        NameComponentHelper.write (out, old_name);
                        NameComponentHelper.write (out, new_name);
                        in = _invoke (out);
                        // Reached only after a normal reply; the finally block still releases the
                        // stream.
                        return;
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
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("context_changed", _ob_opsClass);
                    if (_so == null)
                    {
                        continue;
                    }
                    BindingListenerOperations _self = (BindingListenerOperations) _so.servant;
                    try
                    {
                        _self.context_changed (parent, nc, old_name, new_name);
                        return;
                    }
                    finally
                    {
                        // Released even if the local context_changed call throws.
                        _servant_postinvoke (_so);
                    }
                }
            } // while
        } // context_changed

       /**
        * Differs from context_added only in its second argument, a general object reference.
        */
       public void object_added (NamingContext parent, org.omg.CORBA.Object obj, NameComponent name)
       {
            while(true)
            {
                if (!this._is_local())
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = _request("object_added", true);
                        NamingContextHelper.write (out, parent);
                        // A plain object reference goes through write_Object, whereas nc in the
                        // context operations goes through NamingContextHelper.
                        out.write_Object (obj);
                        NameComponentHelper.write (out, name);
                        in = _invoke (out);
                        return;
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
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("object_added", _ob_opsClass);
                    if (_so == null)
                    {
                        continue;
                    }
                    BindingListenerOperations _self = (BindingListenerOperations) _so.servant;
                    try
                    {
                        // Arguments reach the local servant as the same Java objects, with no
                        // marshalling.
                        _self.object_added (parent, obj, name);
                        return;
                    }
                    finally
                    {
                        _servant_postinvoke (_so);
                    }
                }
            } // while
        } // object_added

       /**
        * Mirror of object_added with the same argument list, sent under the name object_removed.
        */
       public void object_removed (NamingContext parent, org.omg.CORBA.Object obj, NameComponent name)
       {
            while(true)
            {
                if (!this._is_local())
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = _request("object_removed", true);
                        NamingContextHelper.write (out, parent);
                        out.write_Object (obj);
                        NameComponentHelper.write (out, name);
                        in = _invoke (out);
                        return;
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
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("object_removed", _ob_opsClass);
                    if (_so == null)
                    {
                        continue;
                    }
                    BindingListenerOperations _self = (BindingListenerOperations) _so.servant;
                    try
                    {
                        _self.object_removed (parent, obj, name);
                        return;
                    }
                    finally
                    {
                        _servant_postinvoke (_so);
                    }
                }
            } // while
        } // object_removed

       /**
        * Writes parent, obj, old_name and new_name in that order, combining object_added's obj
        * marshalling with context_changed's pair of names.
        */
       public void object_changed (NamingContext parent, org.omg.CORBA.Object obj, NameComponent old_name, NameComponent new_name)
       {
            while(true)
            {
                if (!this._is_local())
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = _request("object_changed", true);
                        NamingContextHelper.write (out, parent);
                        out.write_Object (obj);
                        NameComponentHelper.write (out, old_name);
                        NameComponentHelper.write (out, new_name);
                        in = _invoke (out);
                        return;
                    }
                    catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                    {
                        String _ob_id = _ob_aex.getId ();
                        in = _ob_aex.getInputStream ();
                          // object_changed declares no user exceptions either, so this id is only
                          // reported inside the UNKNOWN message.
                          throw new UNKNOWN ("Unexpected User Exception: " + _ob_id);
                    }
                    catch (org.omg.CORBA.portable.RemarshalException _ob_rm)
                    {
                    }
                    finally
                    {
                             // Frees the reply stream on every way out of this pass.
                             _releaseReply (in);
                    }
                }
                else
                {
                    // collocated servant: call it directly
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("object_changed", _ob_opsClass);
                    if (_so == null)
                    {
                        continue;
                    }
                    BindingListenerOperations _self = (BindingListenerOperations) _so.servant;
                    try
                    {
                        _self.object_changed (parent, obj, old_name, new_name);
                        return;
                    }
                    finally
                    {
                        _servant_postinvoke (_so);
                    }
                }
            } // while
        } // object_changed

     /**
      * Expected operations type for collocated calls; _servant_preinvoke uses it so the returned
      * servant can be cast to BindingListenerOperations.
      */
     public static final java.lang.Class _ob_opsClass = BindingListenerOperations.class;

} // class _BindingListenerStub
