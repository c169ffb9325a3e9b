// Stand-in for the 002/003 parts' ORB object id hasher, written for this project: an
// object id as a hash table key, equal when the octets are equal.
package com.veltania.OB;

public final class ObjectIdHasher
{
    private final byte[] oid_;

    public ObjectIdHasher(byte[] oid)
    {
        oid_ = oid;
    }

    public byte[] getObjectId()
    {
        return oid_;
    }

    public int hashCode()
    {
        return java.util.Arrays.hashCode(oid_);
    }

    public boolean equals(Object obj)
    {
        return obj instanceof ObjectIdHasher
            && java.util.Arrays.equals(oid_, ((ObjectIdHasher)obj).oid_);
    }
}
