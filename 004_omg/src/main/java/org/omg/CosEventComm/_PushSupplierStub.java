package org.omg.CosEventComm;

public class _PushSupplierStub 
	extends org.omg.CORBA.portable.ObjectImpl 
	implements org.omg.CosEventComm.PushSupplier
{

	private static final String[] ids = {
		"IDL:omg.org/CosEventComm/PushSupplier:1.0",
	};

	public String[] _ids() { 
		return ids; 
	}


	//	implementation of disconnect_push_supplier method
    	public void disconnect_push_supplier() {
	//	Invocation part

	while (true) { // in case of RemarshalException
	    if (!this._is_local()) {
		org.omg.CORBA.portable.OutputStream _output = null;
		org.omg.CORBA.portable.InputStream  _input = null;
		try {
		    //	call request method
		    _output = this._request("disconnect_push_supplier", true);

		    //	call invoke method
		    _input = this._invoke(_output);

                    return;

		} catch(org.omg.CORBA.portable.RemarshalException _exception) {
		    continue;
		} catch(org.omg.CORBA.portable.ApplicationException _exception) {
		    //	get user exception id
		    String _exception_id = _exception.getId();
		    _input = _exception.getInputStream();
			throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "
			+ _exception_id);
		} finally {
			//	release reply stream
			this._releaseReply(_input);
		}
	    } else {
		//	local invocation part
		org.omg.CORBA.portable.ServantObject _servant =
			this._servant_preinvoke("disconnect_push_supplier",
				_ob_opsClass);

		//	no servant available, try again
		if (_servant == null) {
		    continue;
		}

		//	cast the servant to be the corresponding operations class.
		PushSupplierOperations _servant_safe =
		(org.omg.CosEventComm.PushSupplierOperations)_servant.servant;

		try {

		//	call method on the servant
                     _servant_safe.disconnect_push_supplier();
                    return;

		} finally {

		//	release servant
		    this._servant_postinvoke(_servant);
		}
	    }
	}
}

    // operations class
    public static final Class _ob_opsClass = 
        (_PushSupplierStub.pushSupplierOperationsClass == null)
        ? (_PushSupplierStub.pushSupplierOperationsClass = classForName("org.omg.CosEventComm.PushSupplierOperations"))
        : _PushSupplierStub.pushSupplierOperationsClass;
    static Class pushSupplierOperationsClass;

    static Class classForName(String clsName) {
        try {
            return Class.forName(clsName);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
