/*
 * Helpers that turn signed Java values into unsigned numbers and describe the transport of the
 * current request through the OCICurrent initial reference.
 */
package com.veltania.CosEvent;

import com.veltania.OB.Assert;
import com.veltania.OCI.CurrentHelper;
import com.veltania.OCI.CurrentOperations;
import com.veltania.OCI.TransportInfoOperations;

import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;

public final class EventUtil
{
    static int port(short shortPort)
    {
	int port = shortPort;
	// Reads the short as unsigned 16-bit: -1 becomes 65535 + (-1) + 1 = 65535.
	if (port < 0)
	    port = 65535 + port + 1;
	return port;
    }

    static int[] addr(byte[] byteAddr)
    {
	int[] intAddr = new int[4];
	// Only the first four bytes are converted, so byteAddr needs at least four; a byte of -64
	// becomes 255 + (-64) + 1 = 192.
	for (int i = 0; i < 4; i++)
	{
	    if (byteAddr[i] < 0)
		intAddr[i] = 255 + byteAddr[i] + 1;
	    else
		intAddr[i] = byteAddr[i];
	}
	return intAddr;
    }

    public static String getConnectionAddrDescription(ORB orb)
    {
	org.omg.CORBA.Object obj = null;
	try
	{
	    obj = orb.resolve_initial_references("OCICurrent");
	}
	catch (InvalidName ex)
	{
	}

	Assert.assert_(obj != null);

	CurrentOperations current = CurrentHelper.narrow(obj);
	Assert.assert_(current != null);

	TransportInfoOperations info = current.get_oci_transport_info();
	String addr;
	if (info != null)
	    addr = info.describe();
	else
	    addr = "UNKNOWN";

	return addr;
    }
}
