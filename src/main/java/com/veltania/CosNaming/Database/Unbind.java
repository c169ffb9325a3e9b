package com.veltania.CosNaming.Database;

import org.omg.CORBA.portable.IDLEntity;
import org.omg.CosNaming.NameComponent;

/**
 * A name was unbound from the naming context with the object id key.
 */
final public class Unbind implements IDLEntity {

    public Unbind() {
    }

    public Unbind(byte[] key,
                  NameComponent[] name) {
        this.key = key;
        this.name = name;
    }

    public byte[] key;
    public NameComponent[] name;
}
/*          end class Unbind */
