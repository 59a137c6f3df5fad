package velsato.comm;

import java.io.IOException;

import velsato.io.BasicInputStream;

/**
 * An input stream that can be read line by line.
 */
public interface ConsoleInputStream extends BasicInputStream {

	/**
	 * Reads a line; the terminating delimiter is not stored.
	 */
	String readLine() throws IOException;

}
