package com.veltania.CosNaming.Database;

import org.omg.CORBA.portable.IDLEntity;

/**
 * The host and port the database was written for, and whether it is used with the
 * Implementation Repository.
 */
final public class Info implements IDLEntity {

    public Info() {
    }

    public Info(String host,
                short port,
                boolean imr) {
        this.host = host;
        this.port = port;
        this.imr = imr;
    }

    public String host;
    public short port;
    public boolean imr;
}
/*          end class Info */
