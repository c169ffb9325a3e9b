package com.veltania.CosNaming.Database;

import org.omg.CORBA.portable.IDLEntity;

/**
 * A naming context was created under the object id key.
 */
final public class Create implements IDLEntity {

    public Create() {
    }

    public Create(byte[] key,
                  int size) {
        this.key = key;
        this.size = size;
    }

    public byte[] key;
    public int size;
}
/*          end class Create */
