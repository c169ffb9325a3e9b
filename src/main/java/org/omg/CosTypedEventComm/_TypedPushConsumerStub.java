/*
 * Client-side CORBA proxy for a typed push consumer. Each of its three operations either marshals
 * a request to a remote object or, when the target is in the same process, calls the servant
 * directly through TypedPushConsumerOperations. Every method loops until one attempt completes; a
 * RemarshalException or a null servant from preinvoke starts the loop again. Remote replies are
 * released in a finally block. Any user exception other than Disconnected on push is turned into
 * an UNKNOWN system exception.
 */
package org.omg.CosTypedEventComm;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ServantObject;

public class _TypedPushConsumerStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements org.omg.CosTypedEventComm.TypedPushConsumer
{
    	
  // type id
  private final static String[] _type_ids = {
    "IDL:omg.org/CosTypedEventComm/TypedPushConsumer:1.0", 
    "IDL:omg.org/CosEventComm/PushConsumer:1.0"
  };

  /**
   * Passed to each _servant_preinvoke call as the expected type of the local servant, which is
   * then cast to TypedPushConsumerOperations.
   */
  public static final Class _ob_opsClass = org.omg.CosTypedEventComm.TypedPushConsumerOperations.class;

  public String[] _ids()
  {
	  // Returns the shared static array itself, so a caller that changes an element changes it for
	  // every instance.
	  return _type_ids;
  }

  public org.omg.CORBA.Object get_typed_consumer() {
    // retry on remarshal or when the local servant is not available
    while (true) {
    // Locality is checked again on each pass, so a retry may take the other path.
    boolean _ob_local = _is_local();

    org.omg.CORBA.Object _ob_ret = null;

      InputStream _ob_is = null;
      OutputStream _ob_os = null;

      if (!_ob_local) {
          boolean _ob_emRetry = false;
          try 
		  {
            // The true argument asks for a reply, so _invoke waits for the result.
            _ob_os = _request("get_typed_consumer", true);
            _ob_is = _invoke(_ob_os);
            _ob_ret = _ob_is.read_Object();
          } 
		  catch (org.omg.CORBA.portable.RemarshalException _ob_rm) 
		  {
            // Only a flag is set here so the finally block can still release the reply before the
            // loop restarts.
            _ob_emRetry = true;
          }
          catch (org.omg.CORBA.portable.ApplicationException _ob_ax) 
		  {
            // Keeping the exception's stream in _ob_is lets the finally block release that reply
            // too.
            _ob_is = _ob_ax.getInputStream();
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_ob_ax.getId());
          }
          finally 
		  {
            // _ob_is is still null if _request or _invoke threw before a reply arrived.
            _releaseReply(_ob_is);
          }
          if (_ob_emRetry)
            continue;
      } else {
        ServantObject _ob_so = _servant_preinvoke("get_typed_consumer", _ob_opsClass);
        // With no servant available, the loop starts over and checks locality again.
        if (_ob_so == null)
          continue;
        try 
		{
          _ob_ret = ((TypedPushConsumerOperations)_ob_so.servant).get_typed_consumer();
        }
        finally 
		{
          // Runs even when the servant throws, so each non-null preinvoke is paired with a
          // postinvoke.
          _servant_postinvoke(_ob_so);
        }
      }


    return _ob_ret;
    }
  }

  public void push(org.omg.CORBA.Any data) 
throws org.omg.CosEventComm.Disconnected {
    // retry on remarshal or when the local servant is not available
    while (true) {
    boolean _ob_local = _is_local();

      InputStream _ob_is = null;
      OutputStream _ob_os = null;

      if (!_ob_local) 
	  {
          boolean _ob_emRetry = false;
          try 
		  {
            _ob_os = _request("push", true);
            _ob_os.write_any(data);
            _ob_is = _invoke(_ob_os);
          } catch (org.omg.CORBA.portable.RemarshalException _ob_rm) 
		  {
            _ob_emRetry = true;
          }
          catch (org.omg.CORBA.portable.ApplicationException _ob_ax) 
		  {
            String _ob_idn = _ob_ax.getId();
            _ob_is = _ob_ax.getInputStream();
            // Disconnected is the only user exception push declares; it is decoded from the reply
            // stream and rethrown as a typed exception.
            if (_ob_idn.equals(org.omg.CosEventComm.DisconnectedHelper.id()))
            {
              throw org.omg.CosEventComm.DisconnectedHelper.read(_ob_is);
            } 
			else 
			{
              throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_ob_idn);
            }
          } 
		  finally 
		  {
            _releaseReply(_ob_is);
          }
          if (_ob_emRetry)
            continue;
      } 
	  else 
	  {
        ServantObject _ob_so = _servant_preinvoke("push", _ob_opsClass);
        if (_ob_so == null)
          continue;
        try 
		{
          ((TypedPushConsumerOperations)_ob_so.servant).push(data);
        }
        finally 
		{
          _servant_postinvoke(_ob_so);
        }
      }

    // Reached only after one attempt succeeds, which ends the retry loop.
    return;
    }
  }

  public void disconnect_push_consumer() {
    // retry on remarshal or when the local servant is not available
    while (true) {
    boolean _ob_local = _is_local();

      InputStream _ob_is = null;
      OutputStream _ob_os = null;

      if (!_ob_local) {
          boolean _ob_emRetry = false;
          try 
		  {
            _ob_os = _request("disconnect_push_consumer", true);
            _ob_is = _invoke(_ob_os);
          } catch (org.omg.CORBA.portable.RemarshalException _ob_rm) 
		  {
            _ob_emRetry = true;
          }
          catch (org.omg.CORBA.portable.ApplicationException _ob_ax) 
		  {
            _ob_is = _ob_ax.getInputStream();
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_ob_ax.getId());
          }
          finally 
		  {
            _releaseReply(_ob_is);
          }
          if (_ob_emRetry)
            continue;
      } 
	  else 
	  {
        ServantObject _ob_so = _servant_preinvoke("disconnect_push_consumer", _ob_opsClass);
        if (_ob_so == null)
          continue;
        try 
		{
          ((TypedPushConsumerOperations)_ob_so.servant).disconnect_push_consumer();
        }
        finally 
		{
          _servant_postinvoke(_ob_so);
        }
      }

    return;
    }
  }
}
