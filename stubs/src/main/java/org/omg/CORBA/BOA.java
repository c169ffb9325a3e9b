// Stand-in for the BOA object adapter of the 001 part's ORB, written for this project
// on top of a JacORB POA. Named objects live in a persistent POA under their name and
// are published for bind; unnamed ones in a transient POA.
package org.omg.CORBA;

import java.util.IdentityHashMap;
import java.util.Map;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.MethodPointer;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

import com.inprise.vbroker.CORBA.portable.Skeleton;

public class BOA
{
    public static final String NAMED_POA = "BOA_named";

    private final com.valrovio.vbroker.orb.ORB _orb;
    private final POA _named;
    private final POA _unnamed;
    private final Map<Skeleton, byte[]> _ready = new IdentityHashMap<Skeleton, byte[]>();

    public BOA(com.valrovio.vbroker.orb.ORB orb)
    {
        _orb = orb;
        try
        {
            POA root = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
            Policy[] policies = {
                root.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID),
                root.create_lifespan_policy(LifespanPolicyValue.PERSISTENT) };
            _named = root.create_POA(NAMED_POA, root.the_POAManager(), policies);
            _unnamed = root.create_POA("BOA_unnamed", root.the_POAManager(), new Policy[0]);
            root.the_POAManager().activate();
        }
        catch (UserException ex)
        {
            throw new INITIALIZE(ex.toString());
        }
    }

    /**
     * Activates the skeleton and hands it the delegate of its reference; a named one
     * is also published for bind.
     */
    public synchronized void obj_is_ready(org.omg.CORBA.Object obj)
    {
        Skeleton skeleton = (Skeleton)obj;
        if (_ready.containsKey(skeleton))
            return;
        String name = skeleton._object_name();
        try
        {
            byte[] oid;
            org.omg.CORBA.Object ref;
            if (name != null)
            {
                oid = name.getBytes();
                _named.activate_object_with_id(oid, new Dispatcher(skeleton));
                ref = _named.id_to_reference(oid);
            }
            else
            {
                oid = _unnamed.activate_object(new Dispatcher(skeleton));
                ref = _unnamed.id_to_reference(oid);
            }
            skeleton._set_delegate(((org.omg.CORBA.portable.ObjectImpl)ref)._get_delegate());
            skeleton._boa(this);
            _ready.put(skeleton, oid);
        }
        catch (UserException ex)
        {
            throw new BAD_PARAM(ex.toString());
        }
        if (name != null)
            _orb.publish(name, skeleton._ids(), _orb.object_to_string(skeleton));
    }

    public synchronized void deactivate_obj(org.omg.CORBA.Object obj)
    {
        Skeleton skeleton = (Skeleton)obj;
        byte[] oid = _ready.remove(skeleton);
        if (oid == null)
            return;
        String name = skeleton._object_name();
        if (name != null)
            _orb.withdraw(name, skeleton._ids());
        try
        {
            (name != null ? _named : _unnamed).deactivate_object(oid);
        }
        catch (UserException ex)
        {
            throw new OBJECT_NOT_EXIST(ex.toString());
        }
    }

    /** Serves requests until the ORB shuts down. */
    public void impl_is_ready()
    {
        _orb.run();
    }

    /**
     * Hands each request to the skeleton's _execute by its MethodPointer. The reply is
     * written to a buffer first, since only _execute's result tells whether it is a
     * normal or a user exception reply.
     */
    private class Dispatcher extends Servant implements InvokeHandler
    {
        private final Skeleton _skeleton;

        Dispatcher(Skeleton skeleton)
        {
            _skeleton = skeleton;
        }

        public String[] _all_interfaces(POA poa, byte[] oid)
        {
            return _skeleton._ids();
        }

        public OutputStream _invoke(String method, InputStream in, ResponseHandler handler)
        {
            MethodPointer[] methods = _skeleton._methods();
            for (int i = 0; i < methods.length; i++)
            {
                if (methods[i].method_name.equals(method))
                {
                    org.jacorb.orb.CDROutputStream body = new org.jacorb.orb.CDROutputStream(_orb.real());
                    boolean userException = _skeleton._execute(methods[i], in, body);
                    OutputStream out = userException ?
                        handler.createExceptionReply() : handler.createReply();
                    byte[] data = body.getBufferCopy();
                    out.write_octet_array(data, 0, data.length);
                    return out;
                }
            }
            throw new BAD_OPERATION(method);
        }
    }
}
