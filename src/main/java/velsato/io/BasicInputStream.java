package velsato.io;

import java.io.IOException;

/**
 * A BasicInputStream is used for reading data from some sort of source.
 * Sub-classes of this interface define where the data comes from.
 */
public interface BasicInputStream {

	// Public Methods

	/**
	 * Reads a single byte from the input stream.
	 */
	int read() throws IOException;

	/**
	 * Reads bytes into the buffer and returns their count.
	 */
	int read(byte[] buffer) throws IOException;

	/**
	 * Reads up to 'length' bytes into the buffer, starting at the 'offset'
	 * index, and returns their count.
	 */
	int read(byte[] buffer, int offset, int length) throws IOException;

	/**
	 * Skips the given number of bytes.
	 */
	int skip(int bytes) throws IOException;

	/**
	 * Returns the number of bytes that can be read without blocking.
	 */
	int available() throws IOException;

	/**
	 * Marks the current position in the input stream.
	 */
	void mark(int readLimit);

	/**
	 * Resets the input stream to the last marked position.
	 */
	void reset() throws IOException;

	/**
	 * Tests if the input stream supports the mark and reset methods.
	 */
	boolean markSupported();

	/**
	 * Closes the input stream.
	 */
	void close() throws IOException;

}
