// Stand-in for the BOA ORB's bind options, written for this project. The 001 code
// only passes it through to bind, which takes no option from it.
package org.omg.CORBA;

public class BindOptions
{
}
