// Stand-in for the BOA ORB's operation table entry, written for this project: the
// operation name with the interface branch and method index a skeleton's _execute takes.
package org.omg.CORBA.portable;

public class MethodPointer
{
    public String method_name;
    public int interface_id;
    public int method_id;

    public MethodPointer(String method_name, int interface_id, int method_id)
    {
        this.method_name = method_name;
        this.interface_id = interface_id;
        this.method_id = method_id;
    }
}
