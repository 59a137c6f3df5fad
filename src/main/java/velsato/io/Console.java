package velsato.io;

import java.io.IOException;

import velsato.comm.ConsoleInputStream;
import velsato.comm.ConsoleOutputStream;

public class Console implements ConsoleOutputStream, ConsoleInputStream {

	/**
	 * One shared instance, initialised with true, backs both Console.out and Console.in. Instances
	 * from the public constructor are initialised with false.
	 */
	private static Console console = new Console(true);
	public static ConsoleOutputStream out = console;
	public static ConsoleInputStream in = console;
	private static final int BUFFERSIZE = 80;

	public Console() {
		initConsole(false);
	}

	private Console(final boolean console) {
		initConsole(console);
	}

	private native void initConsole(boolean console);

	public native void print(String message);

	public native void println(String message);

	public native void println();

	public native void write(int data) throws IOException;

	public void write(final byte[] buffer) throws IOException {
		write(buffer, 0, buffer.length);
	}

	public native void write(byte[] buffer, int offset, int length) throws IOException;

	/**
	 * Reads a line; leading delimiters are skipped and the terminating
	 * delimiter is not stored.
	 */
	public String readLine() throws IOException {
		// A line holds at most BUFFERSIZE (80) bytes. When the buffer fills before a delimiter,
		// the line is returned and the remaining bytes are left for the next read. The end of input
		// (read returning -1) ends the line too.
		final byte[] buffer = new byte[BUFFERSIZE];
		int c, length = 0;
		final byte[] delimiters = "\r\n\0".getBytes();

		while (length < buffer.length) {
			c = read();
			if (c == -1) {
				break;
			}
			boolean delimiter = false;
			for (int j = 0; j < delimiters.length; j++) {
				if (c == delimiters[j]) {
					delimiter = true;
					break;
				}
			}
			if (delimiter) {
				// Delimiters before the first stored byte are skipped, so an empty line, or the \n
				// of a \r\n pair, never yields an empty string.
				if (length == 0) {
					continue;
				}
				break;
			}
			buffer[length] = (byte) c;
			length++;
		}
		// The bytes are turned into a String with the platform default charset.
		return new String(buffer, 0, length);
	}

	public native int read() throws IOException;

	public int read(final byte[] buffer) throws IOException {
		return read(buffer, 0, buffer.length);
	}

	public native int read(byte[] buffer, int offset, int length) throws IOException;

	public native void flush() throws IOException;

	public native int available() throws IOException;

	/**
	 * close, reset and skip always throw IOException; mark does nothing.
	 */
	public void close() throws IOException {
		throw new IOException();
	}

	public void mark(final int readLimit) {
	}

	public boolean markSupported() {
		return false;
	}

	public void reset() throws IOException {
		throw new IOException();
	}

	public int skip(final int bytes) throws IOException {
		throw new IOException();
	}

}
