package velsato.net;

import java.io.IOException;

/**
 * This class represents a ServerSocket for use with the TCP protocol.   
 */
public class ServerSocket
{
    private int m_port;

    /**
     * Create a ServerSocket instance which listens to the given port.
     */
    public ServerSocket(int port) throws IOException
    {
        // Port 0 is refused; every other value, including negative ones, passes unchecked.
        if (port == 0)
            throw new IllegalArgumentException();
        // Stored before listening. A negative port stored here makes isClosed report true.
        m_port = port;

        // listen to socket
        listenInternal(port);
    }

    /**
     * Starts listening the given port.
     */
    private native void listenInternal(int port) throws IOException;

    /**
     * Accepts a connection to this server socket. This method is a blocking
     * method and waits for the next connection request.
     */
    public Socket accept() throws IOException
    {
        return acceptInternal(new Socket());
    }

    /**
     * Internal method for blocking the connection.
     */
    private native Socket acceptInternal(Socket s) throws IOException;

    /**
     * Closes the socket connection.
     */
    public native void close() throws IOException;

    /**
     * Returns whether the socket is closed.
     */
    public boolean isClosed()
    {
        // Closed is read purely from m_port being negative.
        return m_port < 0;
    }

    /**
     * Returns the port this server socket listens to.
     */
    public int getLocalPort()
    {
        return m_port;
    }

    /**
     * Finalizes the internal representation.
     */
    protected native void finalize();
}

/* eof ServerSocket */
