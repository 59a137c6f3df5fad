package velsato.net;

/**
 * This class represents a datagram packet which can be sent via
 * UDP.
 */
public class DatagramPacket
{
    /**
     * The caller's array is stored, not copied, and getData returns that same array, so changes on
     * either side show up in the packet.
     */
    private byte[] m_buffer;
    private int m_offset;
    private int m_length;
    private InetAddress m_address;
    private int m_port;

    public DatagramPacket(byte[] buffer, int length, InetAddress address, int port)
    {
        // The offset starts at 0; length is not checked against buffer.length here.
        setData(buffer, 0, length);
        m_address = address;
        m_port = port;
    }

    /**
     * Returns the InetAddress object of the target set for this datagram. 
     */
    public InetAddress getAddress()
    {
        return m_address;
    }

    /**
     * Returns the data stored for this datagram.
     */
    public byte[] getData()
    {
        return m_buffer;
    }

    /**
     * Returns the data Length of this datagram.
     */
    public int getLength()
    {
        return m_length;
    }

    /**
     * Returns the offset for data.
     */
    public int getOffset()
    {
        return m_offset;
    }

    /**
     * Returns the port of the target set for this datagram.
     */
    public int getPort()
    {
        return m_port;
    }

    /**
     * Sets the InetAddress object of the target set for this datagram.
     */
    public void setAddress(InetAddress addr)
    {
        m_address = addr;
    }

    /**
     * Sets the data for this datagram.
     */
    public void setData(byte[] buffer)
    {
        if (buffer == null)
            throw new NullPointerException();

        m_buffer = buffer;
        m_offset = 0;
        m_length = buffer.length;
    }

    /**
     * Sets the data for this datagram.
     */
    public void setData(byte[] buffer, int offset, int length)
    {
        // Unlike setLength, offset and length are stored without a bounds check.
        if (buffer == null)
            throw new NullPointerException();

        m_buffer = buffer;
        m_offset = offset;
        m_length = length;
    }

    /**
     * Sets the data length for this datagram.
     */
    public void setLength(int iDataLength)
    {
        // Offset plus length must fit the array. With offset 4 and a 10-byte buffer, lengths 0 to
        // 6 are accepted.
        if (iDataLength < 0 || iDataLength + m_offset > m_buffer.length)
            throw new IllegalArgumentException();
        m_length = iDataLength;
    }

    /**
     * Sets the port of the target for this datagram.
     */
    public void setPort(int port)
    {
        m_port = port;
    }
}

/* eof DatagramPacket */
