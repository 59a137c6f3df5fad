/*
 * Stand-in for the device's console (velsato.io.Console natives): standard input and output.
 * The end of standard input is an IOException.
 */
package device.io;

import java.io.IOException;

/**
 * Writes go to System.out and are flushed except after println. Reads use System.in, and its -1
 * end becomes an IOException. initConsole ignores its arguments.
 */
public final class Console {

    private Console() {
    }

    public static void initConsole(velsato.io.Console console, boolean shared) {
    }

    public static void print(velsato.io.Console console, String message) {
        System.out.print(message);
        System.out.flush();
    }

    public static void println(velsato.io.Console console, String message) {
        System.out.println(message);
    }

    public static void println(velsato.io.Console console) {
        System.out.println();
    }

    public static void write(velsato.io.Console console, int data) {
        System.out.write(data);
        System.out.flush();
    }

    public static void write(velsato.io.Console console, byte[] buffer, int offset, int length) {
        System.out.write(buffer, offset, length);
        System.out.flush();
    }

    public static int read(velsato.io.Console console) throws IOException {
        int c = System.in.read();
        if (c < 0) {
            throw new IOException("end of input");
        }
        return c;
    }

    public static int read(velsato.io.Console console, byte[] buffer, int offset, int length) throws IOException {
        int count = System.in.read(buffer, offset, length);
        if (count < 0) {
            throw new IOException("end of input");
        }
        return count;
    }

    public static void flush(velsato.io.Console console) {
        System.out.flush();
    }

    public static int available(velsato.io.Console console) throws IOException {
        return System.in.available();
    }
}
