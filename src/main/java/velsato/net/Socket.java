package velsato.net;

import java.io.IOException;

import velsato.io.BasicInputStream;
import velsato.io.BasicOutputStream;

/**
 * This class represents a Socket object for use with the TCP protocol.
 * Incoming connections are obtained by ServerSocket.accept().
 */
public class Socket
{
    private int m_port;
    private InetAddress m_address;

    /**
     * Internal hidden constructor.
     * This constructor initializes the class for passing to the
     * accept() function.   
     */
    protected Socket()
    {
        // Placeholder for accept; m_port stays 0.
        m_address = InetAddress.getByAddress(new byte[] { 0, 0, 0, 0 });
    }

    public Socket(InetAddress address, int port) throws IOException
    {
        if (address == null)
            throw new NullPointerException();
        
        byte[] addr = address.getAddress();
        if (addr[0] == 0 && addr[1] == 0 && addr[2] == 0 && addr[3] == 0)
            throw new IllegalArgumentException();
        
        // Fields are set before connecting. If createSocket throws, the constructor fails and no
        // object is returned.
        m_address = address;
        m_port = port;

        createSocket(address, port);
    }

    private native void createSocket(InetAddress address, int port) throws IOException;

    public InetAddress getInetAddress()
    {
        return m_address;
    }

    public BasicInputStream getInputStream() throws IOException
    {
        // Each call builds a new stream over this socket.
        return new SocketInputStream(this);
    }

    public BasicOutputStream getOutputStream() throws IOException
    {
        return new SocketOutputStream(this);
    }

    public native void close() throws IOException;
    public native boolean isClosed();

    public int getPort()
    {
        return m_port;
    }

    public native boolean isConnected();

    protected native void finalize();
}

/* eof Socket */
