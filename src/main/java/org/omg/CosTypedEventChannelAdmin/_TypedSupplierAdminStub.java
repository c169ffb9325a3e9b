/*
 * Client-side CORBA stub for a typed supplier admin: each of its four operations either sends a
 * request to a remote object or, when the reference is collocated, calls the local servant
 * directly. Remote calls write the key argument where there is one, invoke the request, and read
 * the returned proxy reference through its helper. A RemarshalException restarts the loop, and a
 * user exception becomes either the declared exception or UNKNOWN. Local calls wrap the servant
 * call in preinvoke and postinvoke, and restart the loop when preinvoke yields null.
 */
package org.omg.CosTypedEventChannelAdmin;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CosEventChannelAdmin.ProxyPullConsumer;
import org.omg.CosEventChannelAdmin.ProxyPullConsumerHelper;
import org.omg.CosEventChannelAdmin.ProxyPushConsumer;
import org.omg.CosEventChannelAdmin.ProxyPushConsumerHelper;
import org.omg.CosEventChannelAdmin.SupplierAdminOperations;

public class _TypedSupplierAdminStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements TypedSupplierAdmin {
   /**
    * Repository IDs, the typed interface first and then the base SupplierAdmin interface it
    * extends.
    */
   private static final String[] _ob_ids_ = { "IDL:omg.org/CosTypedEventChannelAdmin/TypedSupplierAdmin:1.0", "IDL:omg.org/CosEventChannelAdmin/SupplierAdmin:1.0" };

   /**
    * Passed to _servant_preinvoke so the ORB can match a collocated servant against this
    * operations interface.
    */
   public static final Class _ob_opsClass = org.omg.CosTypedEventChannelAdmin.TypedSupplierAdminOperations.class;

   /**
    * Returns the shared static array itself, so callers must not change its elements.
    */
   public String[] _ids() {
      return _ob_ids_;
   }

   public TypedProxyPushConsumer obtain_typed_push_consumer(String key) throws InterfaceNotSupported {
      // The loop only ends by return or throw; a remarshal or a null servant goes round again and
      // rechecks _is_local each time.
      while(true) {
         if(!this._is_local()) {
            InputStream in = null;

            try {
               // The second argument says a reply is expected, which is why the result can be read
               // from _invoke.
               OutputStream out = this._request("obtain_typed_push_consumer", true);
               KeyHelper.write(out, key);
               in = this._invoke(out);
               return TypedProxyPushConsumerHelper.read(in);
            } catch (RemarshalException e) {
               // retry the request
               continue;
            } catch (ApplicationException e) {
               String id = e.getId();
               in = e.getInputStream();
               // InterfaceNotSupported is the only user exception this operation declares, so any
               // other id is turned into a CORBA UNKNOWN that carries the id.
               if(!id.equals(InterfaceNotSupportedHelper.id())) {
                  throw new UNKNOWN("Unexpected User Exception: " + id);
               }

               throw InterfaceNotSupportedHelper.read(in);
            } finally {
               // in is still null if _request or _invoke threw before a reply arrived. On the
               // user-exception path it holds the exception's stream, which is released only after
               // the declared exception has been read from it.
               this._releaseReply(in);
            }
         }

         ServantObject servantObject = this._servant_preinvoke("obtain_typed_push_consumer", _ob_opsClass);
         // A null ServantObject means no local servant can serve the call now, so the loop
         // retries, possibly over the remote path.
         if(servantObject == null) {
            continue;
         }

         TypedSupplierAdminOperations servant = (TypedSupplierAdminOperations)servantObject.servant;

         try {
            return servant.obtain_typed_push_consumer(key);
         } finally {
            // Runs even when the servant throws, so each successful preinvoke is matched by one
            // postinvoke.
            this._servant_postinvoke(servantObject);
         }
      }
   }

   /**
    * Same flow as the typed push variant, but the declared exception is NoSuchImplementation and
    * the result is a plain ProxyPullConsumer.
    */
   public ProxyPullConsumer obtain_typed_pull_consumer(String key) throws NoSuchImplementation {
      while(true) {
         if(!this._is_local()) {
            InputStream in = null;

            try {
               OutputStream out = this._request("obtain_typed_pull_consumer", true);
               KeyHelper.write(out, key);
               in = this._invoke(out);
               return ProxyPullConsumerHelper.read(in);
            } catch (RemarshalException e) {
               // retry the request
               continue;
            } catch (ApplicationException e) {
               String id = e.getId();
               in = e.getInputStream();
               if(!id.equals(NoSuchImplementationHelper.id())) {
                  throw new UNKNOWN("Unexpected User Exception: " + id);
               }

               throw NoSuchImplementationHelper.read(in);
            } finally {
               this._releaseReply(in);
            }
         }

         ServantObject servantObject = this._servant_preinvoke("obtain_typed_pull_consumer", _ob_opsClass);
         if(servantObject == null) {
            continue;
         }

         TypedSupplierAdminOperations servant = (TypedSupplierAdminOperations)servantObject.servant;

         try {
            return servant.obtain_typed_pull_consumer(key);
         } finally {
            this._servant_postinvoke(servantObject);
         }
      }
   }

   /**
    * Inherited SupplierAdmin operation with no arguments and no declared user exceptions, so every
    * ApplicationException becomes UNKNOWN.
    */
   public ProxyPushConsumer obtain_push_consumer() {
      while(true) {
         if(!this._is_local()) {
            InputStream in = null;

            try {
               OutputStream out = this._request("obtain_push_consumer", true);
               in = this._invoke(out);
               return ProxyPushConsumerHelper.read(in);
            } catch (RemarshalException e) {
               // retry the request
               continue;
            } catch (ApplicationException e) {
               String id = e.getId();
               in = e.getInputStream();
               throw new UNKNOWN("Unexpected User Exception: " + id);
            } finally {
               this._releaseReply(in);
            }
         }

         ServantObject servantObject = this._servant_preinvoke("obtain_push_consumer", _ob_opsClass);
         if(servantObject == null) {
            continue;
         }

         // The servant is cast to the typed operations interface, so a local servant must
         // implement TypedSupplierAdminOperations even for this base operation.
         SupplierAdminOperations servant = (TypedSupplierAdminOperations)servantObject.servant;

         try {
            return servant.obtain_push_consumer();
         } finally {
            this._servant_postinvoke(servantObject);
         }
      }
   }

   /**
    * Mirrors obtain_push_consumer, with the pull operation name and the pull consumer helper.
    */
   public ProxyPullConsumer obtain_pull_consumer() {
      while(true) {
         if(!this._is_local()) {
            InputStream in = null;

            try {
               OutputStream out = this._request("obtain_pull_consumer", true);
               in = this._invoke(out);
               return ProxyPullConsumerHelper.read(in);
            } catch (RemarshalException e) {
               // retry the request
               continue;
            } catch (ApplicationException e) {
               String id = e.getId();
               in = e.getInputStream();
               throw new UNKNOWN("Unexpected User Exception: " + id);
            } finally {
               this._releaseReply(in);
            }
         }

         ServantObject servantObject = this._servant_preinvoke("obtain_pull_consumer", _ob_opsClass);
         if(servantObject == null) {
            continue;
         }

         SupplierAdminOperations servant = (TypedSupplierAdminOperations)servantObject.servant;

         try {
            return servant.obtain_pull_consumer();
         } finally {
            this._servant_postinvoke(servantObject);
         }
      }
   }
}
