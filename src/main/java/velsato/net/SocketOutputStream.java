/*
 * Writes bytes to a Socket through native methods; the constructor keeps the socket and binds
 * native state to it before any write. Flush does nothing.
 */
package velsato.net;

import java.io.IOException;

import velsato.io.BasicOutputStream;

/**
 * Implements a Socket OutputStream.
 * 
 *
 */
public class SocketOutputStream
    implements BasicOutputStream
{
    private Socket m_socket;

    protected SocketOutputStream(Socket s)
    {
        m_socket = s;

        createSocketOutputStream(s);
    }

    private native void createSocketOutputStream(Socket s);

    public native void write(int b) throws IOException;

    public void write(byte[] b) throws IOException
    {
        // Sends the whole array from index 0 through the native three-argument write.
        write(b, 0, b.length);
    }

    public native void write(byte[] b, int offset, int count) throws IOException;

    public native void close() throws IOException;

    public void flush() throws IOException
    {} // not implemented

    protected native void finalize();
}
