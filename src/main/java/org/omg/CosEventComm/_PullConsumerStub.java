/*
 * Client-side proxy for a PullConsumer reference that sends disconnect_pull_consumer either as a
 * remote request or as a direct call on a colocated servant. The method loops until one path
 * completes, retrying when the ORB asks for remarshalling or when no local servant is handed out.
 */
package org.omg.CosEventComm;

public class _PullConsumerStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl
    implements PullConsumer
{

    public String[]
    _ids()
    {
        return __ids;
    }

    private static final String[] __ids =
    {
        "IDL:omg.org/CosEventComm/PullConsumer:1.0",
    };

    public final static java.lang.Class _ob_opsClass = PullConsumerOperations.class;

    public void
    disconnect_pull_consumer()
    {
        // Each successful path returns, so the loop only repeats after a remarshal request or a
        // null servant lookup.
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream out = null;
                org.omg.CORBA.portable.InputStream in = null;

                try
                {
                    out = _request("disconnect_pull_consumer", true);
                    in = _invoke(out);

                    return;
                }
                catch (org.omg.CORBA.portable.RemarshalException _ob_ex)
                {
                    // retry the request
                }
                catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                {
                    // The operation declares no user exceptions, so any that arrives is turned
                    // into a CORBA UNKNOWN system exception carrying its repository id.
                    String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _ob_id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _ob_so;

                _ob_so = _servant_preinvoke("disconnect_pull_consumer", _ob_opsClass);

                if (_ob_so == null)
                {
                   // With no servant available the local call cannot proceed, so the loop checks
                   // again whether the object is local.
                   continue;
                }

                PullConsumerOperations _ob_self;
                _ob_self = (PullConsumerOperations)_ob_so.servant;

                try
                {
                    _ob_self.disconnect_pull_consumer();
                }
                finally
                {
                    _servant_postinvoke(_ob_so);
                }

                return;
            }
        }
    }
} // class _PullConsumerStub
