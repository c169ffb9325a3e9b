// Stand-in for the 002/003 parts' ORB assertion class, written for this project.
package com.veltania.OB;

public final class Assert
{
    public static void assert_(boolean condition)
    {
        if (!condition)
            throw new AssertionError("assertion failed");
    }

    public static void _OB_assert(boolean condition)
    {
        assert_(condition);
    }
}
