/*
 * A CORBA user exception whose message is its repository id, with an optional reason appended
 * after a space.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.UserException;

public final class TypeError extends UserException {
	private static final String _ob_id = "IDL:omg.org/CosEventChannelAdmin/TypeError:1.0";

	public TypeError() {
		super(_ob_id);
	}

	public TypeError(String _reason) {
		super(_ob_id + " " + _reason);
	}

     public String toString() {

       // Each call initializes an ORB, inserts this exception into a fresh Any, and returns that
       // Any's text form.
       org.omg.CORBA.Any any = org.omg.CORBA.ORB.init().create_any() ;
       TypeErrorHelper.insert(any, this) ;
       return any.toString() ;

    }
}
