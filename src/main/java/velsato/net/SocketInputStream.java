/*
 * Reads bytes from a Socket through native methods: the constructor keeps the socket and binds
 * native state to it, and all reads go to native code. Mark and reset are unsupported, and
 * available and skip report 0.
 */
package velsato.net;

import java.io.IOException;

import velsato.io.BasicInputStream;

/**
 * Implements a Socket InputStream.
 *
 */
public class SocketInputStream
    implements BasicInputStream
{
    private Socket m_socket;

    protected SocketInputStream(Socket s)
    {
        m_socket = s;

        createSocketInputstream(s);
    }

    private native void createSocketInputstream(Socket s);

    public native int read() throws IOException;

    public int read(byte[] buf) throws IOException
    {
        // Reads into the whole array from index 0; a null array throws NullPointerException before
        // the native read.
        return read(buf, 0, buf.length);
    }

    public native int read(byte[] buf, int offset, int count) throws IOException;

    public native void close() throws IOException;

    public int available() throws IOException
    {
        return 0;
    }

    public int skip(int n) throws IOException
    {
        return 0;
    }

    protected native void finalize();

    public synchronized void mark(int readLimit)
    {
        // do nothing
    }

    public boolean markSupported()
    {
        return false;
    }

    public synchronized void reset()
        throws IOException
    {
        throw new IOException();
    }
}
