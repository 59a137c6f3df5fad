/*
 * Stand-in for the device's file input streams (velsato.io.FileInputStream natives): each reads
 * the host file of its velsato.io.File (see device.io.File).
 */
package device.io;

import java.io.IOException;

public final class FileInputStream {

    private static final OpenStreams<java.io.FileInputStream> OPEN = new OpenStreams<>();

    private FileInputStream() {
    }

    public static void open(velsato.io.FileInputStream self, velsato.io.File file) throws IOException {
        OPEN.open(self, file, java.io.FileInputStream::new);
    }

    /** The next byte, -1 at the end. */
    public static int read(velsato.io.FileInputStream self) throws IOException {
        return OPEN.get(self).read();
    }

    /** The count read, -1 at the end. */
    public static int read(velsato.io.FileInputStream self, byte[] buffer, int offset, int length)
            throws IOException {
        return OPEN.get(self).read(buffer, offset, length);
    }

    /** Skips at most the bytes left. */
    public static int skip(velsato.io.FileInputStream self, int bytes) throws IOException {
        java.io.FileInputStream in = OPEN.get(self);
        return (int) in.skip(Math.max(0, Math.min(bytes, in.available())));
    }

    public static int available(velsato.io.FileInputStream self) throws IOException {
        return OPEN.get(self).available();
    }

    public static void close(velsato.io.FileInputStream self) throws IOException {
        OPEN.close(self);
    }

    public static void finalize(velsato.io.FileInputStream self) {
        OPEN.drop(self);
    }
}
