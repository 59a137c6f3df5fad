package velsato.net;

import java.io.IOException;

/**
 * This class represents a DatagramSocket object for use with the UDP protocol.
 *
 */
public class DatagramSocket
{
    private int m_port;

    /**
     * Private, so instances come only from create.
     */
    private DatagramSocket(int port)
    {
        m_port = port;
    }

    public int getLocalPort()
    {
        return m_port;
    }

    public static DatagramSocket create(int port) throws IOException
    {
        // The object is built first with the requested port and handed to the native call, whose
        // result is returned. m_port keeps the port passed here.
        return createDatagramSocket(new DatagramSocket(port));
    }
    
    private static native DatagramSocket createDatagramSocket(DatagramSocket sock) throws IOException;

    /**
     * Sends a datagram packet via UDP.
     */
    public native void send(DatagramPacket packet) throws IOException;

    /**
     * Receives a datagram packet via UDP.
     */
    public native void receive(DatagramPacket packet) throws IOException;

    /**
     * Closes the socket.
     */
    public native void close() throws IOException;

    protected native void finalize();
}
