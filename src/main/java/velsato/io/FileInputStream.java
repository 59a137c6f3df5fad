package velsato.io;

/**
 * Implementation of the BasicInputStream interface that reads data from a
 * velsato.io.File in the underlying filesystem.
 */
public class FileInputStream implements velsato.io.BasicInputStream {

  // Create a new FileInputStream for the specified file name
  public FileInputStream(String name) throws java.io.FileNotFoundException,
    java.io.IOException {
    // A null name becomes a null File, so the File constructor's NullPointerException is not
    // raised and open receives null. A non-null name is normalized by File, including the usb
    // upper-casing.
    this((name != null) ? new File(name) : null);
  }

  // Create a new FileInputStream for the specified file object
  public FileInputStream(File file) throws java.io.FileNotFoundException,
    java.io.IOException {
    // The file is opened in the constructor. A constructed stream is already open, and failures
    // surface as exceptions from the constructor.
    open(file);
  }
  // Open a file for read-only access
  private native void open(File file) throws java.io.FileNotFoundException,
    java.io.IOException;

  // Reads data from the input stream
  public native int read() throws java.io.IOException;

  // Reads up to buffer.length bytes from the input stream
  public int read(byte[] buffer) throws java.io.IOException {
    return read(buffer, 0, buffer.length);
  }

  // Reads length bytes from the input stream into the buffer, starting at the
  // position indicated by offset.
  public native int read(byte[] buffer, int offset, int length)
    throws java.io.IOException;

  // Discards the given number of bytes from the input stream
  public native int skip(int bytes) throws java.io.IOException;

  // Returns the number of bytes available to be read without blocking the
  // process
  public native int available() throws java.io.IOException;

  // Closes the input stream and releases any underlying system resource
  public native void close() throws java.io.IOException;

  protected native void finalize();

  // **************************************************************************
  // Marking and Resetting Methods
  // **************************************************************************

  public synchronized void mark(int readlimit) {
  // no mark/reset functionality
  }

  /**
   * Mark and reset are not supported: mark does nothing and reset always throws IOException.
   */
  public boolean markSupported() {
    // no mark/reset functionality
    return false;
  }

  // Mark/reset is not supported, so this always throws an IOException
  public synchronized void reset() throws java.io.IOException {
    // no mark/reset functionality
    throw new java.io.IOException();
  }
}
