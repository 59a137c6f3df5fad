package velsato.io;

import java.io.IOException;

/**
 * Defines some basic methods for InputStreams.
 * <p>This is the very basic InputStream class for VelsaTo that supports the
 * mark/reset methods</p>
 */
public abstract class InputStream
{
    /**
     * Returns the number of bytes that can be read (or skipped over) from
     * this input stream without blocking by the next caller of a method for
     * this input stream. 
     * 
     * @return The available data
     */
    public abstract int available() throws IOException;

    /**
     * Closes this input stream and releases any system resources associated
     * with the stream.
     */
    public abstract void close()
        throws IOException;

    /**
     * Marks the current position in this input stream. 
     * 
     * @param readLimit The maximum limit of the bytes to read.
     */
    public abstract void mark(int readLimit);

    /**
     * Resets this input stream to the last marked position. 
     */
    public abstract void reset()
        throws IOException;

    /**
     * Tests if this input stream supports the mark and reset methods.
     * 
     * @return  True if this input stream supports the mark and reset methods.
     */
    public abstract boolean markSupported();

    /**
     * Reads a single byte.
     * 
     * @return The read byte
     */
    public abstract int read()
        throws IOException;

    /**
     * Reads some bytes and stores them in the given buffer.
     * 
     * @param buffer The buffer to store the bytes in
     * @param offset The index in the array to store in
     * @param count The maximum bytes to read
     */
    public abstract void read(byte buffer[], int offset, int count)
        throws IOException;

    /**
     * Reads some bytes and stores them in the given buffer.
     * 
     * @param buffer The bytes to read
     */
    public void read(byte buffer[])
        throws IOException
    {
        // Covers the whole array from index 0. A null buffer throws NullPointerException on
        // buffer.length before any byte is read. An empty array still calls the three-argument
        // read with count 0. That read returns nothing, so neither form tells the caller how many
        // bytes actually arrived.
        read(buffer, 0, buffer.length);
    }

    /**
     * Skips the given amount of bytes and discard them.
     * 
     * @param count The amount of bytes to skip
     */
    public abstract void skip(int count)
        throws IOException;
}
