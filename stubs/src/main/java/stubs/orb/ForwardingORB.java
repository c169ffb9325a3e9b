// Part of the stand-ins for the vendor ORBs (not vendor code): JacORB's ORB class is
// final, so the vendor ORB classes that the parts cast to extend this class, which
// creates a JacORB ORB and forwards every ORB operation to it.
package stubs.orb;

import java.util.Properties;

public abstract class ForwardingORB extends org.omg.CORBA_2_5.ORB
{
    private org.jacorb.orb.ORB _orb;

    /** The JacORB ORB that does the work. */
    public org.jacorb.orb.ORB real()
    {
        return _orb;
    }

    protected void set_parameters(String[] args, Properties props)
    {
        Properties jacorbProps = new Properties();
        if (props != null)
            jacorbProps.putAll(props);
        // Whatever ORB class the caller's properties name, this stub always hands the work to a
        // JacORB ORB built from a copy of those properties, unlike a vendor ORB, which would
        // initialise its own implementation.
        jacorbProps.setProperty("org.omg.CORBA.ORBClass", "org.jacorb.orb.ORB");
        _orb = (org.jacorb.orb.ORB)org.omg.CORBA.ORB.init(args, jacorbProps);
    }

    protected void set_parameters(java.applet.Applet app, Properties props)
    {
        // Applet initialisation is not supported in this stub and always throws NO_IMPLEMENT,
        // unlike a vendor ORB, which initialises from the applet's parameters.
        throw new org.omg.CORBA.NO_IMPLEMENT();
    }

    public org.omg.CORBA.TypeCode create_alias_tc(java.lang.String a0, java.lang.String a1, org.omg.CORBA.TypeCode a2)
    {
        return _orb.create_alias_tc(a0, a1, a2);
    }

    public org.omg.CORBA.Any create_any()
    {
        return _orb.create_any();
    }

    public org.omg.CORBA.TypeCode create_array_tc(int a0, org.omg.CORBA.TypeCode a1)
    {
        return _orb.create_array_tc(a0, a1);
    }

    public org.omg.CORBA.ContextList create_context_list()
    {
        return _orb.create_context_list();
    }

    public org.omg.CORBA.TypeCode create_enum_tc(java.lang.String a0, java.lang.String a1, java.lang.String[] a2)
    {
        return _orb.create_enum_tc(a0, a1, a2);
    }

    public org.omg.CORBA.Environment create_environment()
    {
        return _orb.create_environment();
    }

    public org.omg.CORBA.ExceptionList create_exception_list()
    {
        return _orb.create_exception_list();
    }

    public org.omg.CORBA.TypeCode create_exception_tc(java.lang.String a0, java.lang.String a1, org.omg.CORBA.StructMember[] a2)
    {
        return _orb.create_exception_tc(a0, a1, a2);
    }

    public org.omg.CORBA.TypeCode create_interface_tc(java.lang.String a0, java.lang.String a1)
    {
        return _orb.create_interface_tc(a0, a1);
    }

    public org.omg.CORBA.NVList create_list(int a0)
    {
        return _orb.create_list(a0);
    }

    public org.omg.CORBA.NamedValue create_named_value(java.lang.String a0, org.omg.CORBA.Any a1, int a2)
    {
        return _orb.create_named_value(a0, a1, a2);
    }

    public org.omg.CORBA.portable.OutputStream create_output_stream()
    {
        return _orb.create_output_stream();
    }

    public org.omg.CORBA.Policy create_policy(int a0, org.omg.CORBA.Any a1) throws org.omg.CORBA.PolicyError
    {
        return _orb.create_policy(a0, a1);
    }

    public org.omg.CORBA.TypeCode create_recursive_sequence_tc(int a0, int a1)
    {
        return _orb.create_recursive_sequence_tc(a0, a1);
    }

    public org.omg.CORBA.TypeCode create_sequence_tc(int a0, org.omg.CORBA.TypeCode a1)
    {
        return _orb.create_sequence_tc(a0, a1);
    }

    public org.omg.CORBA.TypeCode create_string_tc(int a0)
    {
        return _orb.create_string_tc(a0);
    }

    public org.omg.CORBA.TypeCode create_struct_tc(java.lang.String a0, java.lang.String a1, org.omg.CORBA.StructMember[] a2)
    {
        return _orb.create_struct_tc(a0, a1, a2);
    }

    public org.omg.CORBA.TypeCode create_union_tc(java.lang.String a0, java.lang.String a1, org.omg.CORBA.TypeCode a2, org.omg.CORBA.UnionMember[] a3)
    {
        return _orb.create_union_tc(a0, a1, a2, a3);
    }

    public org.omg.CORBA.TypeCode create_wstring_tc(int a0)
    {
        return _orb.create_wstring_tc(a0);
    }

    public void destroy()
    {
        _orb.destroy();
    }

    public org.omg.CORBA.Context get_default_context()
    {
        return _orb.get_default_context();
    }

    public org.omg.CORBA.Request get_next_response() throws org.omg.CORBA.WrongTransaction
    {
        return _orb.get_next_response();
    }

    public org.omg.CORBA.TypeCode get_primitive_tc(org.omg.CORBA.TCKind a0)
    {
        return _orb.get_primitive_tc(a0);
    }

    public java.lang.String[] list_initial_services()
    {
        return _orb.list_initial_services();
    }

    public java.lang.String object_to_string(org.omg.CORBA.Object a0)
    {
        return _orb.object_to_string(a0);
    }

    public boolean poll_next_response()
    {
        return _orb.poll_next_response();
    }

    public org.omg.CORBA.Object resolve_initial_references(java.lang.String a0) throws org.omg.CORBA.ORBPackage.InvalidName
    {
        return _orb.resolve_initial_references(a0);
    }

    public void run()
    {
        _orb.run();
    }

    public void send_multiple_requests_deferred(org.omg.CORBA.Request[] a0)
    {
        _orb.send_multiple_requests_deferred(a0);
    }

    public void send_multiple_requests_oneway(org.omg.CORBA.Request[] a0)
    {
        _orb.send_multiple_requests_oneway(a0);
    }

    public void set_delegate(java.lang.Object a0)
    {
        _orb.set_delegate(a0);
    }

    public void shutdown(boolean a0)
    {
        _orb.shutdown(a0);
    }

    public org.omg.CORBA.Object string_to_object(java.lang.String a0)
    {
        return _orb.string_to_object(a0);
    }
}
