/*
 * Client-side proxy for a native type definition in an interface repository, exposing the
 * attributes and operations it shares with contained, typed and base repository objects. Every
 * method runs the same loop. For a remote reference it builds a request named after the attribute
 * accessor or operation, writes any arguments with the matching helpers, invokes it and decodes
 * the reply. For a co-located reference it fetches the servant with _servant_preinvoke, calls it
 * directly and pairs that with _servant_postinvoke. A RemarshalException or a null servant
 * restarts the loop, and user exceptions surface as UNKNOWN with their repository id.
 */
package org.omg.CORBA;

import org.omg.CORBA.ContainedPackage.Description;
import org.omg.CORBA.ContainedPackage.DescriptionHelper;
import org.omg.CORBA.portable.ObjectImpl;

public class _NativeDefStub extends ObjectImpl implements NativeDef
{

  // Constructors

  // NOTE: If the default constructor is used, the
  //   object is useless until _set_delegate (...)
  //   has been called. 
  public _NativeDefStub ()
  {
    super();
  }

  /**
   * The most-derived id comes first, followed by the ids of the inherited interfaces; _ids hands
   * back this same array for every instance.
   */
  private static final String[] _ob_ids_ = new String[] {
        "IDL:omg.org/CORBA/NativeDef:1.0",
    "IDL:omg.org/CORBA/TypedefDef:1.0",
    "IDL:omg.org/CORBA/Contained:1.0",
    "IDL:omg.org/CORBA/IRObject:1.0",
    "IDL:omg.org/CORBA/IDLType:1.0"};

  public String[] _ids ()
  {
    return _ob_ids_;
  }

  /**
   * Passed to _servant_preinvoke as the type a co-located servant must have; every local branch
   * casts the returned servant to this interface.
   */
  public static final Class _ob_opsClass = NativeDefOperations.class;

  /**
   * Attribute identifying the logical
   * identity of this contained object.
   */
  public String id ()
  {
    // Get a delegate object
    while (true)
    {
      if (!(this._is_local()))
      {
        // Starting at null lets the finally block call _releaseReply even when _request or _invoke
        // throws before any reply exists.
        org.omg.CORBA.portable.InputStream _input = null;
        try
       {
          // Remote reads use the accessor name _get_id, and RepositoryIdHelper decodes the reply
          // body as a repository id string.
          org.omg.CORBA.portable.OutputStream _output = _request("_get_id", true);
          _input = _invoke(_output);
          String _result = RepositoryIdHelper.read(_input);
          return _result;
        }
        catch (org.omg.CORBA.portable.ApplicationException _except1)
       {
          // _input is still null here because _invoke threw, so the finally passes null to
          // _releaseReply; only the exception's repository id reaches the UNKNOWN message.
          String _id = _except1.getId();
          throw new org.omg.CORBA.UNKNOWN(  "Unexpected User Exception: "+_id);
        }
        catch (org.omg.CORBA.portable.RemarshalException _except2)
        {
          // A remarshal request means the call must be retried from scratch, so control returns to
          // the locality check at the top of the loop.
          continue;
        }
       finally
       {
          this._releaseReply(_input);
        }
    }
      else
      {
        // Local dispatch names the attribute plainly as "id", without the _get_ prefix; a null
        // ServantObject sends control back to the top of the loop.
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("id", _ob_opsClass);
        if (so == null)
          continue;
        NativeDefOperations _self =(NativeDefOperations)so.servant;
       try
      {
          return _self.id();
        }
        finally
        {
          // Runs in finally so the servant obtained by preinvoke is handed back even when the
          // servant method throws.
          _servant_postinvoke(so);
        }
      }

    }
  }

  /**
   * Setter for the id attribute. The remote branch sends _set_id with the new value as its only
   * argument and reads nothing from the reply. The local branch passes the value straight to the
   * servant.
   */
  public void id (String new_id)
  {
    // Get a delegate object
    while (true)
    {
      if (!(this._is_local()))
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try
       {
          org.omg.CORBA.portable.OutputStream _output = _request("_set_id", true);
          // The value must be written after _request creates the stream and before _invoke sends
          // it, or the request would go out without its argument.
          RepositoryIdHelper.write (_output, new_id);
          _input = _invoke(_output);
          return ;
        }
        catch (org.omg.CORBA.portable.ApplicationException _except1)
       {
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
        // The servant lookup uses "id" for the setter as well as the getter; Java picks the
        // one-argument servant method by overload.
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("id", _ob_opsClass);
        if (so == null)
          continue;
        NativeDefOperations _self =(NativeDefOperations)so.servant;
       try
      {
          _self.id(new_id);
          return ;
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }

    }
  }

  /**
   * Attribute identifying the simple name of
   * this object.
   */
  public String name ()
  {
    // Get a delegate object
    while (true)
    {
      if (!(this._is_local()))
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try
       {
          org.omg.CORBA.portable.OutputStream _output = _request("_get_name", true);
          _input = _invoke(_output);
          // IdentifierHelper decodes the simple name, in contrast to the scoped form read by
          // absolute_name.
          String _result = IdentifierHelper.read(_input);
          return _result;
        }
        catch (org.omg.CORBA.portable.ApplicationException _except1)
       {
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
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("name", _ob_opsClass);
        if (so == null)
          continue;
        NativeDefOperations _self =(NativeDefOperations)so.servant;
       try
      {
          return _self.name();
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }

    }
  }

  /**
   * Setter counterpart of name(), sent remotely as _set_name with the value encoded by
   * IdentifierHelper.
   */
  public void name (String new_name)
  {
    // Get a delegate object
    while (true)
    {
      if (!(this._is_local()))
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try
       {
          org.omg.CORBA.portable.OutputStream _output = _request("_set_name", true);
          // Written between _request and _invoke, as with every argument in this class.
          IdentifierHelper.write (_output, new_name);
          _input = _invoke(_output);
          return ;
        }
        catch (org.omg.CORBA.portable.ApplicationException _except1)
       {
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
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("name", _ob_opsClass);
        if (so == null)
          continue;
        NativeDefOperations _self =(NativeDefOperations)so.servant;
       try
      {
          _self.name(new_name);
          return ;
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }

    }
  }

  /**
   * Attribute identifying the version of
   * this object.
   */
  public String version ()
  {
    // Get a delegate object
    while (true)
    {
      if (!(this._is_local()))
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try
       {
          org.omg.CORBA.portable.OutputStream _output = _request("_get_version", true);
          _input = _invoke(_output);
          // VersionSpecHelper decodes the version string; the setter below encodes with the same
          // helper.
          String _result = VersionSpecHelper.read(_input);
          return _result;
        }
        catch (org.omg.CORBA.portable.ApplicationException _except1)
       {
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
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("version", _ob_opsClass);
        if (so == null)
          continue;
        NativeDefOperations _self =(NativeDefOperations)so.servant;
       try
      {
          return _self.version();
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }

    }
  }

  /**
   * Setter counterpart of version(), sent remotely as _set_version; the local branch looks up the
   * servant under "version".
   */
  public void version (String new_version)
  {
    // Get a delegate object
    while (true)
    {
      if (!(this._is_local()))
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try
       {
          org.omg.CORBA.portable.OutputStream _output = _request("_set_version", true);
          // Written before _invoke so the value travels in the request body.
          VersionSpecHelper.write (_output, new_version);
          _input = _invoke(_output);
          return ;
        }
        catch (org.omg.CORBA.portable.ApplicationException _except1)
       {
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
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("version", _ob_opsClass);
        if (so == null)
          continue;
        NativeDefOperations _self =(NativeDefOperations)so.servant;
       try
      {
          _self.version(new_version);
          return ;
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }

    }
  }

  /**
   * Read-only attribute identifying the definition
   * context in which this object is found.
   */
  public Container defined_in ()
  {
    // Get a delegate object
    while (true)
    {
      if (!(this._is_local()))
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try
       {
          org.omg.CORBA.portable.OutputStream _output = _request("_get_defined_in", true);
          _input = _invoke(_output);
          // The reply carries an object reference, which ContainerHelper.read turns into a
          // Container proxy.
          Container _result = ContainerHelper.read(_input);
          return _result;
        }
        catch (org.omg.CORBA.portable.ApplicationException _except1)
       {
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
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("defined_in", _ob_opsClass);
        if (so == null)
          continue;
        NativeDefOperations _self =(NativeDefOperations)so.servant;
       try
      {
          return _self.defined_in();
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }

    }
  }

  /**
   * Read-only attribute identifying the absolute name
   * of this object.
   */
  public String absolute_name ()
  {
    // Get a delegate object
    while (true)
    {
      if (!(this._is_local()))
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try
       {
          org.omg.CORBA.portable.OutputStream _output = _request("_get_absolute_name", true);
          _input = _invoke(_output);
          // ScopedNameHelper decodes the absolute name, whereas name() uses IdentifierHelper for
          // the simple name.
          String _result = ScopedNameHelper.read(_input);
          return _result;
        }
        catch (org.omg.CORBA.portable.ApplicationException _except1)
       {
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
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("absolute_name", _ob_opsClass);
        if (so == null)
          continue;
        NativeDefOperations _self =(NativeDefOperations)so.servant;
       try
      {
          return _self.absolute_name();
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }

    }
  }

  /**
   * Read-only attribute identifying the repository in
   * which this object is found.
   */
  public Repository containing_repository ()
  {
    // Get a delegate object
    while (true)
    {
      if (!(this._is_local()))
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try
       {
          org.omg.CORBA.portable.OutputStream _output = _request("_get_containing_repository", true);
          _input = _invoke(_output);
          // ContainerHelper's counterpart for the enclosing repository: RepositoryHelper turns the
          // returned reference into a Repository proxy.
          Repository _result = RepositoryHelper.read(_input);
          return _result;
        }
        catch (org.omg.CORBA.portable.ApplicationException _except1)
       {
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
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("containing_repository", _ob_opsClass);
        if (so == null)
          continue;
        NativeDefOperations _self =(NativeDefOperations)so.servant;
       try
      {
          return _self.containing_repository();
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }

    }
  }

  /**
   * The same exchange as the other read-only attributes, with the reply decoded by
   * DefinitionKindHelper.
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
        NativeDefOperations _self =(NativeDefOperations)so.servant;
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
   * Read-only attribute identifying the type of this
   * object.
   */
  public TypeCode type ()
  {
    // Get a delegate object
    while (true)
    {
      if (!(this._is_local()))
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try
       {
          org.omg.CORBA.portable.OutputStream _output = _request("_get_type", true);
          _input = _invoke(_output);
          // The type attribute is a plain TypeCode, so the stream's own read_TypeCode decodes it
          // without a helper class.
          TypeCode _result = _input.read_TypeCode ();
          return _result;
        }
        catch (org.omg.CORBA.portable.ApplicationException _except1)
       {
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
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("type", _ob_opsClass);
        if (so == null)
          continue;
        NativeDefOperations _self =(NativeDefOperations)so.servant;
       try
      {
          return _self.type();
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }

    }
  }

  /**
   * Returns a structure describing this object.
   */
  public Description describe ()
  {
    // Get a delegate object
    while (true)
    {
      if (!(this._is_local()))
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try
       {
          // describe is an ordinary operation, so the request uses its bare name instead of an
          // accessor prefix; DescriptionHelper decodes the returned structure.
          org.omg.CORBA.portable.OutputStream _output = _request("describe", true);
          _input = _invoke(_output);
          Description _result = DescriptionHelper.read(_input);
          return _result;
        }
        catch (org.omg.CORBA.portable.ApplicationException _except1)
        {
          // Taking the exception's stream hands that reply to the finally block, so it is released
          // before UNKNOWN is thrown.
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
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("describe", _ob_opsClass);
        if (so == null)
          continue;
        NativeDefOperations _self =(NativeDefOperations)so.servant;
       try
       {
          return _self.describe();
        }
        finally
       {
          _servant_postinvoke(so);
        }
      }

    }
  }

  /**
   * Moves this object into the specified container with
   * the specified name and version.
   */
  public void move (Container new_container, String new_name, String new_version)
  {
    // Get a delegate object
    while (true)
    {
      if (!(this._is_local()))
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try
       {
          // Arguments go into the stream in declaration order: container, then name, then version.
          // They are read back by position, so reordering these writes would misalign the call.
          org.omg.CORBA.portable.OutputStream _output = _request("move", true);
          ContainerHelper.write (_output, new_container);
          IdentifierHelper.write (_output, new_name);
          VersionSpecHelper.write (_output, new_version);
          _input = _invoke(_output);
          // The reply holds no result, so returning right after _invoke is enough; the finally
          // block still releases the reply stream.
          return ;
        }
        catch (org.omg.CORBA.portable.ApplicationException _except1)
        {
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
        // Local path for move: the three arguments are passed directly to the servant with no
        // marshalling.
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("move", _ob_opsClass);
        if (so == null)
          continue;
        NativeDefOperations _self =(NativeDefOperations)so.servant;
       try
       {
          _self.move(new_container, new_name, new_version);
          return ;
        }
        finally
       {
          _servant_postinvoke(so);
        }
      }

    }
  }

  /**
   * Identical in shape to move without arguments: a remote call named destroy with nothing read
   * back, or a direct servant call.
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
          // Assigned so the finally block releases the reply that carried the user exception.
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
        // The servant lookup name matches the remote operation name because destroy is an
        // operation, not an attribute accessor.
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("destroy", _ob_opsClass);
        if (so == null)
          continue;
        NativeDefOperations _self =(NativeDefOperations)so.servant;
       try
      {
          // The explicit return leaves the retry loop once the servant call completes; postinvoke
          // still runs from the finally block.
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
