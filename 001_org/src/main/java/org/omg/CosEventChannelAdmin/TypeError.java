package org.omg.CosEventChannelAdmin;

final public class TypeError extends org.omg.CORBA.UserException 
{

     public TypeError() {
       super() ;

    }

     /**
      * Builds a fresh any through a default ORB on every call.
      */
     public String toString() {

       org.omg.CORBA.Any any = org.omg.CORBA.ORB.init().create_any() ;
       TypeErrorHelper.insert(any, this) ;
       return any.toString() ;

    }

}
