package com.veltania.CosNaming.Database;

import com.veltania.CosNaming.OBNamingContextPackage.BindingUnion;

import org.omg.CORBA.portable.IDLEntity;
import org.omg.CosNaming.NameComponent;

/**
 * A name was bound (or rebound) in the naming context with the object id key.
 */
final public class Bind implements IDLEntity {

    public Bind() {
    }

    public Bind(boolean rebind,
                byte[] key,
                NameComponent[] name,
                BindingUnion type,
                int timestamp) {
        this.rebind = rebind;
        this.key = key;
        this.name = name;
        this.type = type;
        this.timestamp = timestamp;
    }

    public boolean rebind;
    public byte[] key;
    public NameComponent[] name;
    public BindingUnion type;
    public int timestamp;
}
/*          end class Bind */
