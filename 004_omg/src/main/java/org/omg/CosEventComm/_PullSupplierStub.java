package org.omg.CosEventComm;

public class _PullSupplierStub extends org.omg.CORBA.portable.ObjectImpl
    implements PullSupplier
{

    public String[]
    _ids()
    {
        return __ids;
    }

    private static final String[] __ids =
    {
        "IDL:omg.org/CosEventComm/PullSupplier:1.0",
    };

    public final static java.lang.Class _ob_opsClass = PullSupplierOperations.class;

    public org.omg.CORBA.Any
    pull()
        throws Disconnected
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream out = null;
                org.omg.CORBA.portable.InputStream in = null;

                try
                {
                    out = _request("pull", true);
                    in = _invoke(out);

                    org.omg.CORBA.Any _ob_r = in.read_any();

                    return _ob_r;
                }
                catch (org.omg.CORBA.portable.RemarshalException _ob_ex)
                {
                    // retry the request
                }
                catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                {
                    String _ob_id = _ob_aex.getId();

                    in = _ob_aex.getInputStream();

                    if (_ob_id.equals(DisconnectedHelper.id()))
                    {
                        throw DisconnectedHelper.read(in);
                    }
                    else
                    {
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _ob_id);
                    }
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _ob_so;

                _ob_so = _servant_preinvoke("pull", _ob_opsClass);

                if (_ob_so == null)
                {
                   continue;
                }

                PullSupplierOperations _ob_self;
                _ob_self = (PullSupplierOperations)_ob_so.servant;

                try
                {
                    return _ob_self.pull();
                }
                finally
                {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public org.omg.CORBA.Any
    try_pull(org.omg.CORBA.BooleanHolder _ob_ah0)
        throws Disconnected
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream out = null;
                org.omg.CORBA.portable.InputStream in = null;

                try
                {
                    out = _request("try_pull", true);
                    in = _invoke(out);

                    org.omg.CORBA.Any _ob_r = in.read_any();

                    _ob_ah0.value = in.read_boolean();

                    return _ob_r;
                }
                catch (org.omg.CORBA.portable.RemarshalException _ob_ex)
                {
                    // retry the request
                }
                catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                {
                    String _ob_id = _ob_aex.getId();

                    in = _ob_aex.getInputStream();

                    if (_ob_id.equals(DisconnectedHelper.id()))
                    {
                        throw DisconnectedHelper.read(in);
                    }
                    else
                    {
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _ob_id);
                    }
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _ob_so;

                _ob_so = _servant_preinvoke("try_pull", _ob_opsClass);

                if (_ob_so == null)
                {
                   continue;
                }

                PullSupplierOperations _ob_self;
                _ob_self = (PullSupplierOperations)_ob_so.servant;

                try
                {
                    return _ob_self.try_pull(_ob_ah0);
                }
                finally
                {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public void
    disconnect_pull_supplier()
    {
        while (true)
        {
            if (!_is_local())
            {
                org.omg.CORBA.portable.OutputStream out = null;
                org.omg.CORBA.portable.InputStream in = null;

                try
                {
                    out = _request("disconnect_pull_supplier", true);
                    in = _invoke(out);

                    return;
                }
                catch (org.omg.CORBA.portable.RemarshalException _ob_ex)
                {
                    // retry the request
                }
                catch (org.omg.CORBA.portable.ApplicationException _ob_aex)
                {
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

                _ob_so = _servant_preinvoke("disconnect_pull_supplier", _ob_opsClass);

                if (_ob_so == null)
                {
                   continue;
                }

                PullSupplierOperations _ob_self;
                _ob_self = (PullSupplierOperations)_ob_so.servant;

                try
                {
                    _ob_self.disconnect_pull_supplier();
                }
                finally
                {
                    _servant_postinvoke(_ob_so);
                }

                return;
            }
        }
    }
} // class _PullSupplierStub
