package velsato.io;

import java.io.IOException;

/**
 * Defines some basic methods for OutputStreams.
 */
public abstract class OutputStream
{
    /**
     * Writes a single byte to the stream.
     * @throws IOException Underlying device signals error.
     */
    public abstract void write(int data)
        throws IOException;

    /**
     * Writes the bytes from the given buffer.
     * @throws IOException Underlying device signals error.
     */
    public void write(byte buffer[])
        throws IOException
    {
        // Writes the whole array from index 0. A null buffer throws NullPointerException on
        // buffer.length before any byte is written, and an empty array passes count 0.
        write(buffer, 0, buffer.length);
    }

    /**
     * Writes <i>count</i> bytes from the given buffer beginning at the
     * given <i>offset</i>.
     * @throws IOException Underlying device signals error.
     */
    public abstract void write(byte buffer[], int offset, int count)
        throws IOException;

    /**
     * Flushes the output stream.
     * @throws IOException
     */
    public abstract void flush()
        throws IOException;

    /**
     * Closes the stream.
     * @throws IOException
     */
    public abstract void close()
        throws IOException;
}
