// Stand-in for the BOA ORB's stub base class, written for this project on top of
// JacORB: the standard ObjectImpl plus the reply call the _st_* stubs use.
package com.inprise.vbroker.CORBA.portable;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public abstract class ObjectImpl extends org.omg.CORBA.portable.ObjectImpl
    implements com.inprise.vbroker.CORBA.Object
{
    /**
     * Sends the request and returns the reply. A user exception reply is returned
     * too, with its repository id put in userException; without a holder it is
     * UNKNOWN. A request that has to be sent again is reported as TRANSIENT, on
     * which the stubs build it anew; a TRANSIENT failure from the ORB is therefore
     * reported as COMM_FAILURE.
     */
    public InputStream _invoke(OutputStream out, StringHolder userException)
    {
        try
        {
            return _invoke(out);
        }
        catch (ApplicationException ex)
        {
            if (userException == null)
                throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + ex.getId());
            userException.value = ex.getId();
            return ex.getInputStream();
        }
        catch (RemarshalException ex)
        {
            throw new org.omg.CORBA.TRANSIENT();
        }
        catch (org.omg.CORBA.TRANSIENT ex)
        {
            throw new org.omg.CORBA.COMM_FAILURE(ex.getMessage(), ex.minor, ex.completed);
        }
    }

    public boolean _is_persistent()
    {
        return _object_name() != null;
    }

    /** Named objects live in the BOA's named POA under their name as object id. */
    public String _object_name()
    {
        byte[] key = ((org.jacorb.orb.Delegate)_get_delegate()).getObjectKey();
        if (!org.omg.CORBA.BOA.NAMED_POA.equals(org.jacorb.poa.util.POAUtil.extractPOAName(key)))
            return null;
        return new String(org.jacorb.poa.util.POAUtil.extractOID(key));
    }
}
