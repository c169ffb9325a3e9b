package com.veltania.CosNaming.Database;

import org.omg.CORBA.portable.IDLEntity;

/**
 * A version marker, the first record of a compacted database.
 */
final public class Version implements IDLEntity {

    public Version() {
    }

    public Version(String version) {
        this.version = version;
    }

    public String version;
}
/*          end class Version */
