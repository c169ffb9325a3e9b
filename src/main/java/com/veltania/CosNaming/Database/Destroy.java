package com.veltania.CosNaming.Database;

import org.omg.CORBA.portable.IDLEntity;

/**
 * The naming context with the object id key was destroyed.
 */
final public class Destroy implements IDLEntity {

    public Destroy() {
    }

    public Destroy(byte[] key) {
        this.key = key;
    }

    public byte[] key;
}
/*          end class Destroy */
