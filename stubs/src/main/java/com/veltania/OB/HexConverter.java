// Stand-in for the 002/003 parts' ORB hex converter, written for this project: each
// octet becomes two lowercase hex digits and back.
package com.veltania.OB;

public final class HexConverter
{
    private static final byte[] digits_ = "0123456789abcdef".getBytes();

    public static byte[] octetsToAsciiBytes(byte[] oct, int length)
    {
        byte[] result = new byte[length * 2];
        for (int i = 0; i < length; i++)
        {
            result[2 * i] = digits_[(oct[i] >> 4) & 0xf];
            result[2 * i + 1] = digits_[oct[i] & 0xf];
        }
        return result;
    }

    public static byte[] asciiToOctets(String str)
    {
        if (str.length() % 2 != 0)
            throw new org.omg.CORBA.BAD_PARAM("odd number of hex digits");
        byte[] result = new byte[str.length() / 2];
        for (int i = 0; i < result.length; i++)
        {
            int hi = Character.digit(str.charAt(2 * i), 16);
            int lo = Character.digit(str.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0)
                throw new org.omg.CORBA.BAD_PARAM("invalid hex digit");
            result[i] = (byte)((hi << 4) | lo);
        }
        return result;
    }
}
