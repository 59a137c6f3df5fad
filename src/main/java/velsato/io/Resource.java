package velsato.io;

import java.io.IOException;

import velsato.comm.ConsoleInputStream;

/**
 * Provides access to the resources that are available in the VelsaTo
 * system. These resources are intended for internal use only.
 * The following example creates and opens a resource archive.<br/>
 * <br/><code>
 * Resource r = new Resource("velsato.cfg");
 * </code><br/><br/>
 * A typical usage for internal processing is <br/><br/>
 * <code> Resource r = new Resource(Resource.ROMACCESS);<br/>
 * while(r != null)<br/>
 * if(r.getName().equals("velsato.cfg"))<br/>
 * { ... do something<br/> }<br/>
 * else<br/>
 * r = r.next();<br/>
 * } </code><br/><br/>
 *
 * @see velsato.system.SystemResource
 */
public final class Resource
    implements BasicInputStream, ConsoleInputStream
{
    /**
     * Constructor constant to read system archive
     */
    public static final int ROMACCESS = 0;
    /**
     * Constructor constant to read first Flash archive
     */
    public static final int FLASHACCESS = 1;
    /**
     * Buffer size used internally for readLine(), default is 80
     */
    private static final int BUFFERSIZE = 80;

    /**
     * Line buffer for readLine. It is allocated on first use and dropped again when the end of the
     * resource is reached.
     */
    private byte buffer[];

    private native void initInternalByString(String name);

    /**
     * Opens a resource file with the given name. The following example
     * opens the resource archive stored in cfg.csa (or similar).<br/>
     * <br/><code>
     * Resource r = new Resource("cfg.csa");
     * </code><br/><br/>
     * A resource can also be opened by its physical location using one
     * of the following constants.<br/><br/>
     * <code>
     * Resource r = new Resource(Resource.ROMACCESS);
     * Resource f = new Resource(Resource.FLASHACCESS);
     * </code><br/><br/>
     * If the file could not be found an IOException is thrown.
     *
     * @param name      Name of resource to access.
     * @see velsato.system.SystemResource
     *
     * @throws IOException Content could not be read
     */
    public Resource(String name)
        throws IOException
    {
        initInternalByString(name);
    }

    private native void initInternalByIndex(int index);
    /**
     * Opens a resource file with the given multiplexer index. Resources
     * are intended for internal use only. Their identifier cannot be
     * changed from outside this package.
     *
     * @param index     Flash device identifier.
     *
     * @throws IOException No such ressource on this type of access
     */
    public Resource(int index)
        throws IOException
    {
        initInternalByIndex(index);
    }

    /**
     * Switches the resource to the next resource file in the same archive.
     * If the current resource file is the last in that archive or no 
     * following resource file is found, <code>null</code> is returned.
     *
     * @return          the following resource in the 
     *                  same archive or null 
     */
    public native Resource next();

    /**
     * Switches the resource to the next resource archive. If the current
     * resource archive is the last one, <code>null</code> is returned.
     *
     * @return          the starting instance of the next resource 
     *                  archive or null
     */
    public native Resource nextArchive();

    /**
     * Returns the name of this resource file.
     *
     * @return          name of the resource
     */
    public native String getName();

    /**
     * Returns the length of the resource file.
     *
     * @return          length of the opened resouce file
     */
    public native int length();

    /**
     * Reads a single byte.
     *
     * @return          current read byte
     *
     * @throws IOException Content could not be read
     * @see Resource#read(byte[], int, int)
     */
    public native int read()
        throws IOException;

    /**
     * Reads the specified resource file as if it were a binary file.
     * The file is read directly form reading position up to the length
     * or until some data is available. The returned length can't exceed
     * the file.
     *
     * @param buffer    user buffer
     * @param offset    offset of the current reading position
     * @param count     maximum length of bytes to read
     *
     * @return          length of the bytes that are really read
     *
     * @throws IOException Content could not be read
     */
    public int read(byte buffer[], int offset, int count)
        throws IOException
    {
        // Returns the count from readBytes, which may be less than count; it never runs past the
        // end of the file.
        return readBytes(buffer, offset, count);
    }

    private native int readBytes(byte buffer[], int offset, int count)
        throws IOException;

    /**
     * Reads the specified opened resource file as if it were a binary
     * file. The file is read directly form reading position up to the
     * length or until some data is available. The returned length can't
     * exceed the file.
     *
     * @param buffer    user buffer
     *
     * @return          length of the bytes that are really read
     *
     * @throws IOException Content could not be read
     */
    public int read(byte buffer[])
        throws IOException
    {
        // A null buffer throws NullPointerException on buffer.length.
        return read(buffer, 0, buffer.length);
    }

    /**
     * Closes the specified resource.
     */
    public native void close();

    /**
     * Reads a single line from the resource file. The internal buffer
     * size is 80 characters, so longer lines are cut. If a carriage
     * return is directly followed by a line feed, both are consumed.
     *
     * @return          the current line read from resource
     *
     * @throws IOException End of resource reached
     */
    public String readLine() throws IOException
    {
        if (buffer == null)
            buffer = new byte[BUFFERSIZE];
        // CR, LF and NUL each end a line. CR comes first so that a CR LF pair can be recognised by
        // index 0.
        String delimiter = "\r\n\0";
        byte[] termArray = delimiter.getBytes();
        
        // seek(0, false) moves nothing and is used only for the position it returns, giving the
        // number of bytes left in the file.
        int len = length() - seek(0, false);
        // At the end of the file the buffer is released and IOException is thrown; this is the
        // only way readLine signals the end.
        if (len <= 0)
        {
            buffer = null;
            throw new IOException();            
        }
        // At most 80 bytes are read, so a longer line comes back cut at 80 characters.
        if (len > BUFFERSIZE)
            len = BUFFERSIZE;
        // The read moves the position len bytes forward, past the line end, so seek corrects the
        // position afterwards.
        read(buffer, 0, len);
        
        int i = 0;
        int j;
        
        loop:
        while (i < len)
        {
            for (j = 0; j < termArray.length; j++)
            {
                if (buffer[i] == termArray[j])
                {
                    // len becomes a negative offset back to just after the terminator. Example: 10
                    // bytes left and the buffer starts with ab CR LF. i is 2, so len becomes 2 + 2
                    // - 10 = -6, and seeking -6 from the end of the read leaves the position after
                    // the LF. A CR that is the last byte read consumes only the CR.
                    if (j == 0 && termArray.length > 1 && termArray[0] == '\r'
                               && i + 1 < len && buffer[i+1] == '\n')
                        len = i + 2 - len;
                    else
                        len = i + 1 - len;
                    break loop;
                }
            }
            i++;
        }
        
        // No delimiter read (i is len): the position stays after the bytes read, for the next call.
        seek(i == len ? 0 : len, false);
        // i is the index of the terminator, so the terminator itself is never part of the returned
        // string.
        return new String(buffer, 0, i);
    }

    /**
     * Changes the current read position of the resource stream.
     * The return code indicates the current position.
     *
     * @param skip_num  number bytes to skip
     * @param force     force skipping of <i>skip_num</i> bytes
     *
     * @return          read position
     *
     * @throws IOException Position could not be changed
     */
    public native int seek(int skip_num, boolean force)
        throws IOException;

    /**
     * Returns the number of bytes available for this resource stream.
     *
     * @return          number of bytes available for this 
     *                  resource stream
     *
     * @throws IOException Length could not be determined
     */
    public native int available()
        throws IOException;

    /**
     * Skips the given number of bytes.
     *
     * @param count number of bytes to skip
     *
     * @return number of bytes skipped
     *
     * @throws IOException Content could not be read
     */
    public native int skip(int count)
        throws IOException;

    /**
     * Marks are not supported, so the limit is ignored and reset always fails.
     */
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
        // Always fails, matching markSupported returning false.
        throw new IOException();
    }
}
