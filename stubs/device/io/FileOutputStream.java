/*
 * Stand-in for the device's file output streams (velsato.io.FileOutputStream natives): each
 * writes the host file of its velsato.io.File (see device.io.File), overwritten or appended to.
 */
package device.io;

import java.io.IOException;

/**
 * Streams are kept in OpenStreams by self. open gives it a host-file factory, so append chooses
 * between overwriting and appending.
 */
public final class FileOutputStream {

    private static final OpenStreams<java.io.FileOutputStream> OPEN = new OpenStreams<>();

    private FileOutputStream() {
    }

    public static void open(velsato.io.FileOutputStream self, velsato.io.File file, boolean append)
            throws IOException {
        OPEN.open(self, file, host -> new java.io.FileOutputStream(host, append));
    }

    public static void write(velsato.io.FileOutputStream self, int head) throws IOException {
        OPEN.get(self).write(head);
    }

    public static void write(velsato.io.FileOutputStream self, byte[] buffer, int offset, int length)
            throws IOException {
        OPEN.get(self).write(buffer, offset, length);
    }

    public static void flush(velsato.io.FileOutputStream self) throws IOException {
        OPEN.get(self).flush();
    }

    public static void close(velsato.io.FileOutputStream self) throws IOException {
        OPEN.close(self);
    }

    public static void finalize(velsato.io.FileOutputStream self) {
        OPEN.drop(self);
    }
}
