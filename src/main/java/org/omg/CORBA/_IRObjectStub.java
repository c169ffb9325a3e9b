/*
 * Client-side proxy for an interface repository object that offers a definition-kind query and a
 * removal operation. Each method loops until it completes. For a remote reference it marshals a
 * request through the ORB delegate, invokes it and reads the reply. For a co-located reference it
 * obtains the servant through the delegate and calls it directly. A remarshal signal or a missing
 * local servant restarts the loop, and any user exception in a reply becomes an UNKNOWN carrying
 * that exception's repository id.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.ObjectImpl;

public class _IRObjectStub extends ObjectImpl implements IRObject
{

  // Constructors

  // NOTE: If the default constructor is used, the
  //   object is useless until _set_delegate (...)
  //   has been called. 
  public _IRObjectStub ()
  {
    super();
  }

  /**
   * Holds the single repository id this proxy reports; _ids returns this same array for every
   * instance.
   */
  private static final String[] _ob_ids_ = new String[] {"IDL:omg.org/CORBA/IRObject:1.0"};

  public String[] _ids ()
  {
    return _ob_ids_;
  }

  public static final Class _ob_opsClass = IRObjectOperations.class;

  /**
   * Read-only attribute identifying the kind of this
   * object.
   */
  public DefinitionKind def_kind ()
  {
    // Get a delegate object
    while (true)
    {
      if (!(this._is_local()))
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try
       {
          // The remote name follows the attribute accessor form _get_<attribute>, and true asks
          // for a reply, which carries the DefinitionKind decoded next.
          org.omg.CORBA.portable.OutputStream _output = _request("_get_def_kind", true);
          _input = _invoke(_output);
          DefinitionKind _result = DefinitionKindHelper.read(_input);
          return _result;
        }
        catch (org.omg.CORBA.portable.ApplicationException _except1)
       {
          String _id = _except1.getId();
          throw new org.omg.CORBA.UNKNOWN(  "Unexpected User Exception: "+_id);
        }
        catch (org.omg.CORBA.portable.RemarshalException _except2)
        {
          // The request must be sent again, so the loop restarts, including the locality check;
          // the finally block still releases the reply first.
          continue;
        }
       finally
       {
          this._releaseReply(_input);
        }
    }
      else
      {
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("def_kind", _ob_opsClass);
        if (so == null)
          continue;
        IRObjectOperations _self =(IRObjectOperations)so.servant;
       try
      {
          return _self.def_kind();
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }

    }
  }

  /**
   * Removes this object from the interface repository.
   */
  public void destroy ()
  {
    // Get a delegate object
    while (true)
    {
      if (!(this._is_local()))
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try
       {
          org.omg.CORBA.portable.OutputStream _output = _request("destroy", true);
          _input = _invoke(_output);
          return ;
        }
        catch (org.omg.CORBA.portable.ApplicationException _except1)
        {
          // Assigning the exception's stream lets the finally block release that reply before
          // UNKNOWN propagates.
          _input = _except1.getInputStream ();
          String _id = _except1.getId();
          throw new org.omg.CORBA.UNKNOWN(  "Unexpected User Exception: "+_id);
        }
        catch (org.omg.CORBA.portable.RemarshalException _except2)
        {
          continue;
        }
       finally
       {
          this._releaseReply(_input);
        }
    }
      else
      {
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("destroy", _ob_opsClass);
        if (so == null)
          continue;
        IRObjectOperations _self =(IRObjectOperations)so.servant;
       try
       {
          _self.destroy();
          return ;
        }
        finally
       {
          _servant_postinvoke(so);
        }
      }

    }
  }
}
