package velsato.comm;

import velsato.io.BasicOutputStream;

/**
 * An output stream that text can be printed on.
 */
public interface ConsoleOutputStream extends BasicOutputStream {

	/**
	 * Prints the text.
	 */
	void print(String message);

	/**
	 * Prints the text and ends the line.
	 */
	void println(String message);

	/**
	 * Ends the line.
	 */
	void println();

}
