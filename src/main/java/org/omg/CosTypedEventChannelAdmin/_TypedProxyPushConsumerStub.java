/*
 * Client-side stub that forwards four typed push-consumer operations to a CORBA object, either in
 * the same process or across the ORB. Each method runs the same loop: if `_is_local()` is false,
 * it marshals the arguments into a request, invokes it, reads any result and maps declared user
 * exceptions; otherwise it obtains the servant through `_servant_preinvoke`, calls it directly and
 * pairs that with `_servant_postinvoke`. A `RemarshalException`, or a null servant from preinvoke,
 * sends control back round the loop to try again. The shared `_ob_opsClass` is the operations type
 * passed to every local preinvoke.
 */
package org.omg.CosTypedEventChannelAdmin;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CosTypedEventComm.TypedPushConsumerOperations;

public class _TypedProxyPushConsumerStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements org.omg.CosTypedEventChannelAdmin.TypedProxyPushConsumer
{

  /**
   * Returns the static array itself rather than a copy, so every stub instance shares it.
   */
  public String[] _ids () { return __ids; }
  /**
   * Repository IDs this reference answers to; the first entry is the interface itself and the rest
   * are the interfaces it inherits.
   */
  private static final String[] __ids = { 
    "IDL:omg.org/CosTypedEventChannelAdmin/TypedProxyPushConsumer:1.0", 
    "IDL:omg.org/CosEventChannelAdmin/ProxyPushConsumer:1.0", 
    "IDL:omg.org/CosEventComm/PushConsumer:1.0", 
    "IDL:omg.org/CosTypedEventComm/TypedPushConsumer:1.0"}; 

  // pass the call to the _servant, if available, else make remote invocation

public void connect_push_supplier (org.omg.CosEventComm.PushSupplier supplier)
    throws org.omg.CosEventChannelAdmin.AlreadyConnected 
  {
          // Leaves only through a return or a throw; the retry paths fall through to the next
          // pass.
          while(true)
          {
            if (!_is_local())
            {
              // Starts as null so the finally block can release the reply even when `_invoke`
              // never returned a stream.
              InputStream _in = null;
    	      try
              {
                // The second argument asks for a reply, which is needed to receive the declared
                // `AlreadyConnected` exception.
                OutputStream _out = _request ("connect_push_supplier", true);
                org.omg.CosEventComm.PushSupplierHelper.write (_out,supplier);
                // If `_invoke` throws `RemarshalException`, the empty catch swallows it, the
                // finally releases the reply, and the loop resends the whole request.
                _in = _invoke(_out);

                // There is no result to read; the reply stream is still released in finally.
                return;

              }
              catch (org.omg.CORBA.portable.RemarshalException _rx) { }
              catch (org.omg.CORBA.portable.ApplicationException _ax)
              {
                String _id = _ax.getId ();
                // Kept in `_in` so the finally block releases the exception reply as well.
                _in = _ax.getInputStream ();

                // `AlreadyConnected` is the only declared user exception, so it is the only one
                // decoded and rethrown as its own type.
                if (_id.equals(org.omg.CosEventChannelAdmin.AlreadyConnectedHelper.id ()))
                {
                  throw org.omg.CosEventChannelAdmin.AlreadyConnectedHelper.read (_in);
                }
                else
                {
                  // Any other user exception ID is reported as the `UNKNOWN` system exception.
                  throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                }
              }

              finally
              {
                // Runs on every exit, including rethrown exceptions; `_in` may still be null here.
                _releaseReply (_in);
              }
            }
            else
            {
              // Null means the servant can't be used locally right now, so the loop re-checks
              // `_is_local()` and may fall back to a remote call.
              org.omg.CORBA.portable.ServantObject _so_g = _servant_preinvoke ("connect_push_supplier", _ob_opsClass);
              if (_so_g == null)
                continue;
              TypedProxyPushConsumerOperations _self = (TypedProxyPushConsumerOperations) _so_g.servant;
              try
              {
                _self.connect_push_supplier (supplier);
                return;
              }
              finally
              {
                // Always pairs with the successful preinvoke, even if the servant throws.
                _servant_postinvoke (_so_g);
              }
            }
          }
    
  }

  // pass the call to the _servant, if available, else make remote invocation

  public void push (org.omg.CORBA.Any data)
    throws org.omg.CosEventComm.Disconnected 
  {
          while(true)
          {
            if (!_is_local())
            {
              InputStream _in = null;
    	      try
              {
                OutputStream _out = _request ("push", true);
                // The `Any` carries its own type code, so no helper is needed to marshal it.
                _out.write_any (data);
                _in = _invoke(_out);

                return;

              }
              catch (org.omg.CORBA.portable.RemarshalException _rx) { }
              catch (org.omg.CORBA.portable.ApplicationException _ax)
              {
                String _id = _ax.getId ();
                _in = _ax.getInputStream ();

                // `Disconnected` is the only user exception `push` declares.
                if (_id.equals(org.omg.CosEventComm.DisconnectedHelper.id ()))
                {
                  throw org.omg.CosEventComm.DisconnectedHelper.read (_in);
                }
                else
                {
                  throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                }
              }

              finally
              {
                _releaseReply (_in);
              }
            }
            else
            {
              org.omg.CORBA.portable.ServantObject _so_g = _servant_preinvoke ("push", _ob_opsClass);
              // Same retry rule as the other local paths: a null servant restarts the loop.
              if (_so_g == null)
                continue;
              TypedProxyPushConsumerOperations _self = (TypedProxyPushConsumerOperations) _so_g.servant;
              try
              {
                _self.push (data);
                return;
              }
              finally
              {
                _servant_postinvoke (_so_g);
              }
            }
          }
      }

  // pass the call to the _servant, if available, else make remote invocation

  public void disconnect_push_consumer ()  
  {
          while(true)
          {
            if (!_is_local())
            {
              InputStream _in = null;
    	      try
              {
                OutputStream _out = _request ("disconnect_push_consumer", true);
                // The operation takes no arguments, so the request is sent with no arguments
                // marshalled into it.
                _in = _invoke(_out);

                return;

              }
              catch (org.omg.CORBA.portable.RemarshalException _rx) { }
              catch (org.omg.CORBA.portable.ApplicationException _ax)
              {
                String _id = _ax.getId ();
                _in = _ax.getInputStream ();

                // No user exceptions are declared here, so any ID becomes `UNKNOWN`.
                throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
              }

              finally
              {
                _releaseReply (_in);
              }
            }
            else
            {
              org.omg.CORBA.portable.ServantObject _so_g = _servant_preinvoke ("disconnect_push_consumer", _ob_opsClass);
              if (_so_g == null)
                continue;
              TypedProxyPushConsumerOperations _self = (TypedProxyPushConsumerOperations) _so_g.servant;
              try
              {
                _self.disconnect_push_consumer ();
                return;
              }
              finally
              {
                _servant_postinvoke (_so_g);
              }
            }
          }
  }

  // pass the call to the _servant, if available, else make remote invocation

  public org.omg.CORBA.Object get_typed_consumer () 
  {
          while(true)
          {
            if (!_is_local())
            {
              InputStream _in = null;
    	      try
              {
                OutputStream _out = _request ("get_typed_consumer", true);
                _in = _invoke(_out);
                // The object reference is read before returning; finally then releases the reply
                // stream.
                org.omg.CORBA.Object _result = _in.read_Object ();
                return _result;

              }
              catch (org.omg.CORBA.portable.RemarshalException _rx) { }
              catch (org.omg.CORBA.portable.ApplicationException _ax)
              {
                String _id = _ax.getId ();
                _in = _ax.getInputStream ();

                throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
              }

              finally
              {
                _releaseReply (_in);
              }
            }
            else
            {
              org.omg.CORBA.portable.ServantObject _so_g = _servant_preinvoke ("get_typed_consumer", _ob_opsClass);
              if (_so_g == null)
                continue;
              // Assigned to the inherited operations type, which declares `get_typed_consumer`.
              TypedPushConsumerOperations _self = (TypedProxyPushConsumerOperations) _so_g.servant;
              try
              {
                org.omg.CORBA.Object _result = _self.get_typed_consumer ();
                return _result;
              }
              finally
              {
                _servant_postinvoke (_so_g);
              }
            }
          }
  }

  /**
   * Operations type passed to `_servant_preinvoke` by all four methods.
   */
  public static final Class _ob_opsClass = TypedProxyPushConsumerOperations.class;


}
