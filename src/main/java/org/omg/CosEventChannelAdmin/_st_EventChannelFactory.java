/*
 * Client-side proxy for EventChannelFactory: each method marshals its arguments into a request
 * named after the operation, invokes it and reads the result. Operations with declared user
 * exceptions pass a StringHolder to _invoke. When the holder comes back non-null, it holds the
 * repository id of a user exception. That id is matched against the helper's id, and the exception
 * is then read from the reply and thrown. A TRANSIENT failure makes every method rebuild and
 * resend its request, with no limit on attempts.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.TRANSIENT;

/* Stub class for Interface org.omg.CosEventChannelAdmin.EventChannelFactory */
public class _st_EventChannelFactory extends com.inprise.vbroker.CORBA.portable.ObjectImpl
	implements EventChannelFactory 
{
	protected EventChannelFactory _wrapper;

	/* return a reference to 'this' as <interface_name> */
	public EventChannelFactory _this()
	{
		return (EventChannelFactory)this;
	}

    public String[] _ids()
    {
        return __ids;
    } // _ids()

    private static String[] __ids = {
        "IDL:omg.org/CosEventChannelAdmin/EventChannelFactory:1.0" };

    public EventChannel create()
    {
        for (;;) {
            org.omg.CORBA.portable.OutputStream _out = _request("create", true);

            try {
                org.omg.CORBA.portable.InputStream _ins = _invoke(_out, null);
                return org.omg.CosEventChannelAdmin.EventChannelHelper.read(_ins);
            }

            catch (TRANSIENT _ex) {}
        }
    }
    /**
     * name is written once per attempt, right after the request is created, because each loop
     * iteration starts a new output stream.
     */
    public EventChannel create_by_name(String name)
    throws org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.AlreadyExists
    {
        for (;;) {
            org.omg.CORBA.portable.OutputStream _out = _request("create_by_name", true);

            _out.write_string(name);

            // A new holder per attempt keeps a user exception id from one try from carrying into
            // the next.
            org.omg.CORBA.StringHolder user_ex = new org.omg.CORBA.StringHolder();

            try {
                org.omg.CORBA.portable.InputStream _ins = _invoke(_out, user_ex);

                // Example: a reply carrying AlreadyExists's id is read and thrown as
                // AlreadyExists. Any other id becomes MARSHAL with that id in its message. A null
                // value means a normal reply holding the channel reference.
                if (user_ex.value != null) {
                    if (user_ex.value.equals(org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.AlreadyExistsHelper.id())) {
                        throw org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.AlreadyExistsHelper.read(_ins);
                    }
                    else {
                        throw new org.omg.CORBA.MARSHAL("Unexpected User Exception: " + user_ex.value);
                    }
                }

                return org.omg.CosEventChannelAdmin.EventChannelHelper.read(_ins);
            }

            catch (TRANSIENT _ex) {}
        }
    }
    public EventChannel lookup_by_name(String name)
    {
        for (;;) {
            org.omg.CORBA.portable.OutputStream _out = _request("lookup_by_name", true);

            _out.write_string(name);

            try {
                org.omg.CORBA.portable.InputStream _ins = _invoke(_out, null);
                return org.omg.CosEventChannelAdmin.EventChannelHelper.read(_ins);
            }

            catch (TRANSIENT _ex) {}
        }
    }
    /**
     * Same user-exception handling as create_by_name, but it matches ChannelsExist and reads no
     * result on success.
     */
    public void destroy()
    throws org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.ChannelsExist
    {
        for (;;) {
            org.omg.CORBA.portable.OutputStream _out = _request("destroy", true);

            org.omg.CORBA.StringHolder user_ex = new org.omg.CORBA.StringHolder();

            try {
                org.omg.CORBA.portable.InputStream _ins = _invoke(_out, user_ex);

                if (user_ex.value != null) {
                    if (user_ex.value.equals(org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.ChannelsExistHelper.id())) {
                        throw org.omg.CosEventChannelAdmin.EventChannelFactoryPackage.ChannelsExistHelper.read(_ins);
                    }
                    else {
                        throw new org.omg.CORBA.MARSHAL("Unexpected User Exception: " + user_ex.value);
                    }
                }

                return;
            }

            catch (TRANSIENT _ex) {}
        }
    }

} // class _st_EventChannelFactory
