package org.omg.CosEventComm;

public class _PushConsumerStub 
	extends org.omg.CORBA.portable.ObjectImpl 
	implements org.omg.CosEventComm.PushConsumer
{

	private static final String[] ids = {
		"IDL:omg.org/CosEventComm/PushConsumer:1.0",
	};

	public String[] _ids() { 
		return ids; 
	}


	//	implementation of push method
    public void push(org.omg.CORBA.Any data) throws
org.omg.CosEventComm.Disconnected {
	//	Invocation part

	while (true) { // in case of RemarshalException
	    if (!this._is_local()) {
		org.omg.CORBA.portable.OutputStream _output = null;
		org.omg.CORBA.portable.InputStream  _input = null;
		try {
		    //	call request method
		    _output = this._request("push", true);

		    //	write structure param/return value or holder content in
		    //	corba stream.
		    _output.write_any(data);

		    //	call invoke method
		    _input = this._invoke(_output);

                    return;

		} catch(org.omg.CORBA.portable.RemarshalException _exception) {
		    continue;
		} catch(org.omg.CORBA.portable.ApplicationException _exception) {
		    //	get user exception id
		    String _exception_id = _exception.getId();
		    _input = _exception.getInputStream();
		    if (_exception_id.equals(org.omg.CosEventComm.DisconnectedHelper.id())) {
		    	throw org.omg.CosEventComm.DisconnectedHelper.read(_input);
		    } else {
			throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "
			+ _exception_id);
		    }
		} finally {
			//	release reply stream
			this._releaseReply(_input);
		}
	    } else {
		//	local invocation part
		org.omg.CORBA.portable.ServantObject _servant =
			this._servant_preinvoke("push",
				_ob_opsClass);

		//	no servant available, try again
		if (_servant == null) {
		    continue;
		}

		//	cast the servant to be the corresponding operations class.
		PushConsumerOperations _servant_safe =
		(org.omg.CosEventComm.PushConsumerOperations)_servant.servant;

		try {

		//	call method on the servant
                    _servant_safe.push(data);
                    return;

		} finally {

		//	release servant
		    this._servant_postinvoke(_servant);
		}
	    }
	}

    }

	//	implementation of disconnect_push_consumer method
    public void disconnect_push_consumer() {
	//	Invocation part

	while (true) { // in case of RemarshalException
	    if (!this._is_local()) {
		org.omg.CORBA.portable.OutputStream _output = null;
		org.omg.CORBA.portable.InputStream  _input = null;
		try {
		    //	call request method
		    _output = this._request("disconnect_push_consumer", true);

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
			this._servant_preinvoke("disconnect_push_consumer",
				_ob_opsClass);

		//	no servant available, try again
		if (_servant == null) {
		    continue;
		}

		//	cast the servant to be the corresponding operations class.
		PushConsumerOperations _servant_safe =
		(org.omg.CosEventComm.PushConsumerOperations)_servant.servant;

		try {

		//	call method on the servant
                     _servant_safe.disconnect_push_consumer();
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
        (_PushConsumerStub.pushConsumerOperationsClass == null)
        ? (_PushConsumerStub.pushConsumerOperationsClass = classForName("org.omg.CosEventComm.PushConsumerOperations"))
        : _PushConsumerStub.pushConsumerOperationsClass;
    static Class pushConsumerOperationsClass;

    static Class classForName(String clsName) {
        try {
            return Class.forName(clsName);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
