package velsato.io;

import java.io.IOException;

/**
 * A BasicOutputStream is used for writing data to some sort of sink.
 * Sub-classes of this interface define where the data ends up when it is
 * written.
 */
public interface BasicOutputStream {

	// Public Methods

	/**
	 * Writes data to the output stream.
	 */
	void write(int data) throws IOException;

	/**
	 * Writes the buffer data to the output stream.
	 */
	void write(byte[] buffer) throws IOException;

	/**
	 * Writes range of the buffer to the output stream. This range starts by the
	 * 'offset' index and has the length specifed by 'length'.
	 */
	void write(byte[] buffer, int offset, int length) throws IOException;

	/**
	 * Ensures that data that has been buffered for writing is actually written to
	 * the output stream immediately.
	 */
	void flush() throws IOException;

	/**
	 * Closes the output stream.
	 */
	void close() throws IOException;

}
