package org.omg.CosTypedEventChannelAdmin;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client stub for TypedEventChannel that sends each call either to a remote object or straight to
 * a servant in the same process.
 */
public class _TypedEventChannelStub extends ObjectImpl implements TypedEventChannel {
   /**
    * Repository ids this reference reports as supported; there is only one, since this interface
    * adds no further bases here.
    */
   private static final String[] _ob_ids_ = new String[]{"IDL:omg.org/CosTypedEventChannelAdmin/TypedEventChannel:1.0"};
   // cache for the operations interface class
   static Class class$org$omg$CosTypedEventChannelAdmin$TypedEventChannelOperations;

   public String[] _ids() {
      return _ob_ids_;
   }

   public TypedConsumerAdmin for_consumers() {
      // Loops until one attempt returns or throws; a RemarshalException, or a null ServantObject
      // on the local path, starts the call again.
      while(true) {
         InputStream _in = null;

         ServantObject _so;
         if (!this._is_local()) {
            ApplicationException _ex = null;

            try {
               // The second argument asks for a reply, so the call waits for the result before it
               // is read.
               _in = this._invoke(this._request("for_consumers", true));
               TypedConsumerAdmin _result = TypedConsumerAdminHelper.read(_in);
               return _result;
            } catch (RemarshalException _rex) {
               // the request is sent again
            } catch (ApplicationException _aex) {
               _ex = _aex;
               String _id = _ex.getId();
               _in = _ex.getInputStream();
               // This operation declares no user exceptions, so any ApplicationException becomes
               // UNKNOWN carrying the exception's repository id.
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } finally {
               // Runs on success and on failure, releasing either the reply stream or the
               // exception's stream; on a remarshal _in may still be null.
               this._releaseReply(_in);
            }
         } else {
            // A null result sends the loop round again, which then tries the remote path if the
            // object is no longer local.
            _so = this._servant_preinvoke("for_consumers", _ob_opsClass);
            if (_so != null) {
               TypedEventChannelOperations _self = (TypedEventChannelOperations)_so.servant;

               try {
                  TypedConsumerAdmin _result = _self.for_consumers();
                  return _result;
               } finally {
                  // Always paired with the preinvoke above, even when the servant throws.
                  this._servant_postinvoke(_so);
               }
            }
         }
      }
   }

   public TypedSupplierAdmin for_suppliers() {
      while(true) {
         InputStream _in = null;

         ServantObject _so;
         if (!this._is_local()) {
            ApplicationException _ex = null;

            try {
               _in = this._invoke(this._request("for_suppliers", true));
               TypedSupplierAdmin _result = TypedSupplierAdminHelper.read(_in);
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
            _so = this._servant_preinvoke("for_suppliers", _ob_opsClass);
            if (_so != null) {
               TypedEventChannelOperations _self = (TypedEventChannelOperations)_so.servant;

               try {
                  TypedSupplierAdmin _result = _self.for_suppliers();
                  return _result;
               } finally {
                  this._servant_postinvoke(_so);
               }
            }
         }
      }
   }

   public void destroy() {
      while(true) {
         InputStream _in = null;

         ServantObject _so;
         if (!this._is_local()) {
            ApplicationException _ex = null;

            try {
               // The reply has no body to read, but it is still released in the finally block.
               _in = this._invoke(this._request("destroy", true));
               return;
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
            _so = this._servant_preinvoke("destroy", _ob_opsClass);
            if (_so != null) {
               TypedEventChannelOperations _self = (TypedEventChannelOperations)_so.servant;

               try {
                  _self.destroy();
                  return;
               } finally {
                  this._servant_postinvoke(_so);
               }
            }
         }
      }
   }

   /**
    * Loads a class by name and turns a missing class into a NoClassDefFoundError, so the static
    * initializer fails loudly.
    */
   static Class class$(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Operations interface passed to _servant_preinvoke; the local servant must implement it or the
    * cast fails.
    */
   public static final Class _ob_opsClass = class$org$omg$CosTypedEventChannelAdmin$TypedEventChannelOperations != null ? class$org$omg$CosTypedEventChannelAdmin$TypedEventChannelOperations : (class$org$omg$CosTypedEventChannelAdmin$TypedEventChannelOperations = class$("org.omg.CosTypedEventChannelAdmin.TypedEventChannelOperations"));
}
