package velsato.io;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The <i>FileOutputStream</i> is an implementation of the BasicOutputStream
 * interface, i.e. output data will be directed to the file system. Objects of
 * this class are used to write output to <i>File</i> objects.
 * <P>
 * File systems are identified by an URI of the following pattern:
 * <B>filesystem:/file/path/name</B>, e.g. <B>usb:/folder/test.dat</B>.
 */
public class FileOutputStream implements BasicOutputStream {
  
  // **************************************************************************
	// Constructor Methods
	// **************************************************************************

    /**
     * Constructor: Creates a new output file stream to write to the file
     * of the specified name. If the "append" field is true, the data
     * will be appended to the end of the file.
     * @param name A String value indicating the filename, e.g. "usb:/folder/test.dat"
     * @param append boolean indicating overwrite or append behaviour
     * @exception FileNotFoundException if the file cannot be opened
     * @exception IOException if an I/O error occurs
     */
    public FileOutputStream(String name, boolean append) 
    throws FileNotFoundException, IOException {
        // A null name reaches open as a null File instead of throwing NullPointerException here.
        // Non-null names are normalized by File, so usb paths are upper-cased.
        this((name != null) ? new File(name) : null, append);
    }    

    /**
     * Constructor: Creates a new output file stream to write to the file
     * of the specified name.
     * @param name A String value indicating the filename, e.g. "usb:/folder/test.dat"
     * @exception FileNotFoundException if the file cannot be opened
     * @exception IOException if an I/O error occurs
     */
    public FileOutputStream(String name) 
    throws FileNotFoundException, IOException {
        // Without append, the file is overwritten.
        this((name != null) ? new File(name) : null, false);
    }    

	/**
	 * Constructor: Creates a new output file stream to write to the given file.
	 * If the "append" field is true, the data will be appended to the end of
	 * the file.
	 * @param file The file to write to
	 * @param append boolean indicating overwrite or append behaviour
	 * @exception FileNotFoundException if the file cannot be opened
     * @exception IOException if an I/O error occurs
     * @see velsato.io.File
	 */
	public FileOutputStream(File file, boolean append) 
	throws FileNotFoundException, IOException {
		// Opening happens in the constructor, so a constructed stream is ready for writing and a
		// file that cannot be opened is reported by the constructor.
		open(file, append);
	}

	/**
	 * Constructor: Creates a new output file stream to write to the given file.
	 * @param file The file to write to
	 * @exception FileNotFoundException if the file cannot be opened
     * @exception IOException if an I/O error occurs
     * @see velsato.io.File
	 */
	public FileOutputStream(File file)
	throws FileNotFoundException, IOException {
		open(file, false);
	}

	// **************************************************************************
	// Public and Private Methods
	// **************************************************************************

	/**
	 * Opens a connection to the specified file. See the constructor for
	 * arguments.
	 */
	private native void open(File file, boolean append)
	throws FileNotFoundException, IOException;

	/**
	 * Writes a single byte to this file output stream.
	 */
	public native void write(int data) throws IOException;

	/**
	 * Writes <i>buffer.length</i> bytes from the specified byte array to this
	 * output stream.
	 */
	public void write(byte[] buffer) throws IOException
	{
		// Writes the whole array. A null buffer throws NullPointerException when its length is
		// read.
		write(buffer, 0, buffer.length);
	}

	/**
	 * Writes <i>length</i> many bytes from the specified byte array starting
	 * at <i>offset</i> to this output stream.
	 */
	public native void write(byte[] buffer, int offset, int length)
	throws IOException;

	/**
	 * Flushes this output stream and forces any buffered output bytes to be
	 * written out.
	 */
	public native void flush() throws IOException;

	/**
	 * Closes this file output stream and releases any system resources
	 * associated with the stream.
	 */
	public native void close() throws IOException;
		
	protected native void finalize();

}
