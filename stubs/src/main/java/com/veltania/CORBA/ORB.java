// Stand-in for the ORB class that the 002/003 mains name as org.omg.CORBA.ORBClass,
// written for this project on top of JacORB; the work is done in ORB_impl.
package com.veltania.CORBA;

public class ORB extends com.veltania.OBCORBA.ORB_impl
{
}
