// Stand-in for the ORB singleton class that the 002/003 mains name as
// org.omg.CORBA.ORBSingletonClass: JacORB's singleton.
package com.veltania.CORBA;

public class ORBSingleton extends org.jacorb.orb.ORBSingleton
{
}
