// Stand-in for the 002/003 parts' ORB boot manager, written for this project: each
// binding is a JacORB object key that answers corbaloc requests with the object.
package com.veltania.OB;

import java.util.HashSet;
import java.util.Set;

import com.veltania.OB.BootManagerPackage.AlreadyExists;

public class BootManager_impl extends org.omg.CORBA.LocalObject implements BootManager
{
    private final org.jacorb.orb.ORB orb_;
    private final Set<String> keys_ = new HashSet<String>();

    public BootManager_impl(org.jacorb.orb.ORB orb)
    {
        orb_ = orb;
    }

    public synchronized void add_binding(byte[] id, org.omg.CORBA.Object obj)
        throws AlreadyExists
    {
        String key = new String(id);
        if (!keys_.add(key))
            throw new AlreadyExists();
        orb_.addObjectKey(key, obj);
    }
}
