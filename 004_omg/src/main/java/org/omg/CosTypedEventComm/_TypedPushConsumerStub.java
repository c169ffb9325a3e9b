package org.omg.CosTypedEventComm;

import org.omg.CORBA.Any;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CosEventComm.Disconnected;
import org.omg.CosEventComm.DisconnectedHelper;

public class _TypedPushConsumerStub extends ObjectImpl
  implements TypedPushConsumer
{
  private static final String[] ids =
  {
    "IDL:omg.org/CosTypedEventComm/TypedPushConsumer:1.0",
    "IDL:omg.org/CosEventComm/PushConsumer:1.0"
  };

  public String[] _ids ()
  {
    return ids;
  }

  public org.omg.CORBA.Object get_typed_consumer ()
  {
    while (true)
      {
        if (! _is_local ())
          {
            OutputStream out = null;
            InputStream in = null;
            try
              {
                out = _request ("get_typed_consumer", true);
                in = _invoke (out);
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
                _releaseReply(in);
              }
            continue;
          }

        // Get the servant.
        ServantObject so = _servant_preinvoke ("get_typed_consumer", _ob_opsClass);
        if (so == null)
          continue;
        TypedPushConsumerOperations self
          = (TypedPushConsumerOperations) so.servant;

        try
          {
            return self.get_typed_consumer ();
          }
        finally
          {
            _servant_postinvoke (so);
          }
      }
  }

  public void push (Any a)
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
                out = _request ("push", true);
                out.write_any (a);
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

                if (repoId.equals (DisconnectedHelper.id ()))
                  throw  DisconnectedHelper.read (in);

                throw new UNKNOWN ("Unexpected User Exception: " + repoId);
              }
            finally
              {
                _releaseReply(in);
              }
            continue;
          }

        // Get the servant.
        ServantObject so = _servant_preinvoke ("push", _ob_opsClass);
        if (so == null)
          continue;
        TypedPushConsumerOperations self = (TypedPushConsumerOperations) so.servant;

        try
          {
            self.push (a);
            return;
          }
        finally
          {
            _servant_postinvoke (so);
          }
      }
  }

  public void disconnect_push_consumer ()
  {
    while (true)
      {
        if (! _is_local ())
          {
            OutputStream out = null;
            InputStream in = null;
            try
              {
                out = _request ("disconnect_push_consumer", true);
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

                throw new UNKNOWN ("Unexpected User Exception: " + repoId);
              }
            finally
              {
                _releaseReply (in);
              }
            continue;
          }

        // Get the servant.
        ServantObject so = _servant_preinvoke ("disconnect_push_consumer", _ob_opsClass);
        if (so == null)
          continue;
        TypedPushConsumerOperations self = (TypedPushConsumerOperations) so.servant;

        try
          {
            self.disconnect_push_consumer ();
            return;
          }
        finally
          {
            _servant_postinvoke (so);
          }
      }
  }

  public static final Class _ob_opsClass
    = (_TypedPushConsumerStub.opsClassCache == null
       ? (_TypedPushConsumerStub.opsClassCache = classForName ("org.omg.CosTypedEventComm.TypedPushConsumerOperations"))
       : _TypedPushConsumerStub.opsClassCache);
  static Class opsClassCache;

  static Class classForName (String className)
  {
    try
      {
        return Class.forName (className);
      }
    catch (ClassNotFoundException e)
      {
	throw new NoClassDefFoundError (e.getMessage ());
      }
  }
}
