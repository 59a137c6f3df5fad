package velsato.net;

import java.io.IOException;

/**
 * This class represents an IP address. All addresses are expected to be
 * given with exactly 4 bytes.
 *
 */
public class InetAddress
{
    private byte[] m_addr;

    private InetAddress(byte[] addr)
    {
        if (addr == null)
            throw new NullPointerException();
        // Only 4-byte addresses are accepted, so the indices 0 to 3 used by toString and by Socket
        // are always in range.
        if (addr.length != 4)
            throw new IllegalArgumentException();

        // Stored by reference, and getAddress returns the same array, so a caller changing it
        // changes this address.
        m_addr = addr;
    }
    
    /**
     * Creates an instance of the InetAddress class for the given byte array.
     */
    public static InetAddress getByAddress(byte[] addr)
    {
        return new InetAddress(addr);
    }

    public static InetAddress getLocalHost() throws IOException
    {
        return getLocalHostInternal(new InetAddress(new byte[] { 0, 0, 0, 0 }));
    }

    private static native InetAddress getLocalHostInternal(InetAddress addr)
        throws IOException;

    /**
     * Returns a 4-byte array with the current IP address.
     */
    public byte[] getAddress()
    {
        return m_addr;
    }

    /**
     * Returns the IP address as String.
     */
    public String toString()
    {
        if (m_addr == null)
            return "<null-address>";

        // Java bytes are signed. Masking with 0xFF prints the byte -64 as 192 instead of -64.
        return Integer.toString(0xFF & m_addr[0]).concat(".")
               .concat(Integer.toString(0xFF & m_addr[1]))
               .concat(".")
               .concat(Integer.toString(0xFF & m_addr[2]))
               .concat(".")
               .concat(Integer.toString(0xFF & m_addr[3]));
    }

}
