package velsato.system;

import java.io.IOException;

/**
 * The Syslog class allows the user to read from, write to and clear the Syslog.
 * 
 */
public class Syslog {

	/* Methods */

	/**
	 * Returns a log message from the specified position.
	 * 
	 * @param index the position of the entry in the circular buffer.
	 */
	public static native String get(int index) throws IOException;

	/**
	 * Adds a message to the Syslog circular buffer.
	 */
	public static native void add(String text) throws IOException;

	/**
	 * Removes all entries from the Syslog circular buffer.
	 */
	public static native void clear() throws IOException;

	/**
	 * Returns the circular buffer size for the Syslog.
	 * 
	 * @return the number of entries in the circular buffer.
	 */
	public static native int size() throws IOException;
}
