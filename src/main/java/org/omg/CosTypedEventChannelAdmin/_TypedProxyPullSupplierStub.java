/*
 * Client-side proxy for a typed pull supplier in an event channel: each operation either marshals
 * a request to a remote object or, when the object lives in the same process, calls the servant
 * directly. Every method loops so that it can retry. The remote path builds a request, writes the
 * arguments, invokes it and reads the reply. A RemarshalException sends the request again, and a
 * user exception is mapped by repository id to its declared Java exception or to UNKNOWN. The
 * local path brackets the servant call with _servant_preinvoke and _servant_postinvoke, passing
 * _ob_opsClass.
 */
package org.omg.CosTypedEventChannelAdmin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CosEventChannelAdmin.AlreadyConnected;
import org.omg.CosEventChannelAdmin.AlreadyConnectedHelper;
import org.omg.CosEventComm.Disconnected;
import org.omg.CosEventComm.DisconnectedHelper;
import org.omg.CosEventComm.PullConsumer;
import org.omg.CosEventComm.PullConsumerHelper;

public class _TypedProxyPullSupplierStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements TypedProxyPullSupplier {
   /**
    * Repository ids this object answers to, most-derived interface first. The array is shared by
    * every instance and returned by _ids, so callers must not modify it.
    */
   private static final String[] _ob_ids_ = new String[]{"IDL:omg.org/CosTypedEventChannelAdmin/TypedProxyPullSupplier:1.0", "IDL:omg.org/CosEventChannelAdmin/ProxyPullSupplier:1.0", "IDL:omg.org/CosEventComm/PullSupplier:1.0", "IDL:omg.org/CosTypedEventComm/TypedPullSupplier:1.0"};

   /**
    * The ORB consults these ids for narrowing and is_a checks; the order and contents must match
    * the interfaces implemented.
    */
   public String[] _ids() {
      return _ob_ids_;
   }

   /**
    * Registers the consumer with the proxy; fails with AlreadyConnected if a consumer is already
    * attached.
    */
   public void connect_pull_consumer(PullConsumer pull_consumer) throws AlreadyConnected {
      // Loops only until a path returns or throws. A remarshal on the remote path, or a null
      // servant on the local path, falls through to another pass, which rechecks _is_local.
      while(true) {
         InputStream _in = null;

         OutputStream _out;
         ServantObject _so;
         if (!this._is_local()) {
            ApplicationException _ex = null;

            try {
               // The true flag marks a two-way call, so _invoke blocks for a reply that can carry
               // AlreadyConnected.
               _out = this._request("connect_pull_consumer", true);
               PullConsumerHelper.write(_out, pull_consumer);
               _in = this._invoke(_out);
               return;
            } catch (RemarshalException _rex) {
               // the request is sent again
            } catch (ApplicationException _aex) {
               _ex = _aex;
               String _id = _ex.getId();
               _in = _ex.getInputStream();
               // Only AlreadyConnected is declared for this operation, so any other user-exception
               // id is reported as UNKNOWN with that id in the message.
               if (!_id.equals(AlreadyConnectedHelper.id())) {
                  throw new UNKNOWN("Unexpected User Exception: " + _id);
               }

               throw AlreadyConnectedHelper.read(_in);
            } finally {
               // Runs on success, on remarshal and on exceptions alike, releasing whichever reply
               // stream was obtained before the next pass or the exit.
               this._releaseReply(_in);
            }
         } else {
            // _ob_opsClass lets the ORB check that the local servant implements the operations
            // interface before the cast below.
            _so = this._servant_preinvoke("connect_pull_consumer", _ob_opsClass);
            // A null result means the servant cannot be called in-process for this attempt, and
            // the loop goes round again.
            if (_so != null) {
               TypedProxyPullSupplierOperations _self = (TypedProxyPullSupplierOperations)_so.servant;

               try {
                  _self.connect_pull_consumer(pull_consumer);
                  return;
               } finally {
                  // Must pair with every non-null preinvoke even when the servant throws,
                  // otherwise the ORB's per-call state stays open.
                  this._servant_postinvoke(_so);
               }
            }
         }
      }
   }

   /**
    * Blocks on the supplier side until an event is available and returns it as an Any; fails with
    * Disconnected if the proxy is no longer connected.
    */
   public Any pull() throws Disconnected {
      while(true) {
         InputStream _in = null;

         ServantObject _so;
         if (!this._is_local()) {
            ApplicationException _ex = null;

            try {
               _in = this._invoke(this._request("pull", true));
               // The reply body holds only the event Any.
               Any _result = _in.read_any();
               return _result;
            } catch (RemarshalException _rex) {
               // the request is sent again
            } catch (ApplicationException _aex) {
               _ex = _aex;
               String _id = _ex.getId();
               _in = _ex.getInputStream();
               if (!_id.equals(DisconnectedHelper.id())) {
                  throw new UNKNOWN("Unexpected User Exception: " + _id);
               }

               throw DisconnectedHelper.read(_in);
            } finally {
               this._releaseReply(_in);
            }
         } else {
            _so = this._servant_preinvoke("pull", _ob_opsClass);
            if (_so != null) {
               TypedProxyPullSupplierOperations _self = (TypedProxyPullSupplierOperations)_so.servant;

               try {
                  Any _result = _self.pull();
                  return _result;
               } finally {
                  this._servant_postinvoke(_so);
               }
            }
         }
      }
   }

   /**
    * Non-blocking variant of pull: has_event is an out parameter that receives whether an event
    * was actually returned.
    */
   public Any try_pull(BooleanHolder has_event) throws Disconnected {
      while(true) {
         InputStream _in = null;

         ServantObject _so;
         if (!this._is_local()) {
            ApplicationException _ex = null;

            try {
               _in = this._invoke(this._request("try_pull", true));
               Any _result = _in.read_any();
               // The reply holds the return value first and then the out parameter, so the Any
               // must be read before the boolean.
               has_event.value = _in.read_boolean();
               return _result;
            } catch (RemarshalException _rex) {
               // the request is sent again
            } catch (ApplicationException _aex) {
               _ex = _aex;
               String _id = _ex.getId();
               _in = _ex.getInputStream();
               if (!_id.equals(DisconnectedHelper.id())) {
                  throw new UNKNOWN("Unexpected User Exception: " + _id);
               }

               throw DisconnectedHelper.read(_in);
            } finally {
               this._releaseReply(_in);
            }
         } else {
            _so = this._servant_preinvoke("try_pull", _ob_opsClass);
            if (_so != null) {
               TypedProxyPullSupplierOperations _self = (TypedProxyPullSupplierOperations)_so.servant;

               try {
                  // In-process, the servant fills has_event itself through the same holder object.
                  Any _result = _self.try_pull(has_event);
                  return _result;
               } finally {
                  this._servant_postinvoke(_so);
               }
            }
         }
      }
   }

   /**
    * Declares no user exceptions, so on the remote path every application exception becomes
    * UNKNOWN.
    */
   public void disconnect_pull_supplier() {
      while(true) {
         InputStream _in = null;

         ServantObject _so;
         if (!this._is_local()) {
            ApplicationException _ex = null;

            try {
               _in = this._invoke(this._request("disconnect_pull_supplier", true));
               return;
            } catch (RemarshalException _rex) {
               // the request is sent again
            } catch (ApplicationException _aex) {
               _ex = _aex;
               String _id = _ex.getId();
               _in = _ex.getInputStream();
               // Any user exception here is undeclared, so it is wrapped in UNKNOWN without being
               // read from the stream.
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } finally {
               this._releaseReply(_in);
            }
         } else {
            _so = this._servant_preinvoke("disconnect_pull_supplier", _ob_opsClass);
            if (_so != null) {
               TypedProxyPullSupplierOperations _self = (TypedProxyPullSupplierOperations)_so.servant;

               try {
                  _self.disconnect_pull_supplier();
                  return;
               } finally {
                  this._servant_postinvoke(_so);
               }
            }
         }
      }
   }

   /**
    * Returns the typed supplier as an untyped CORBA object reference; the caller narrows it to the
    * expected interface.
    */
   public org.omg.CORBA.Object get_typed_supplier() {
      while(true) {
         InputStream _in = null;

         ServantObject _so;
         if (!this._is_local()) {
            ApplicationException _ex = null;

            try {
               _in = this._invoke(this._request("get_typed_supplier", true));
               // read_Object yields a generic reference, with no narrowing done here.
               org.omg.CORBA.Object _result = _in.read_Object();
               return _result;
            } catch (RemarshalException _rex) {
               // the request is sent again
            } catch (ApplicationException _aex) {
               _ex = _aex;
               String _id = _ex.getId();
               _in = _ex.getInputStream();
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } finally {
               this._releaseReply(_in);
            }
         } else {
            _so = this._servant_preinvoke("get_typed_supplier", _ob_opsClass);
            if (_so != null) {
               TypedProxyPullSupplierOperations _self = (TypedProxyPullSupplierOperations)_so.servant;

               try {
                  org.omg.CORBA.Object _result = _self.get_typed_supplier();
                  return _result;
               } finally {
                  this._servant_postinvoke(_so);
               }
            }
         }
      }
   }

   /**
    * Operations interface passed to _servant_preinvoke so that local calls can cast the servant to
    * it.
    */
   public static final Class _ob_opsClass = org.omg.CosTypedEventChannelAdmin.TypedProxyPullSupplierOperations.class;
}
