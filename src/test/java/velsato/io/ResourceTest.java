/*
 * Builds resource archives as numbered folders under archives in the device folder and checks
 * Resource: the lines of a text resource, positions, walking to the next resource and the next
 * archive, and errors for a missing name or archive.
 */
package velsato.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import device.Device;

class ResourceTest {

    /** Archives of their own, so that no other test's files come between. */
    private static final int FIRST = 40;

    /**
     * Takes pairs of file name and content and empties the archive first, so files left by earlier
     * runs don't remain in it.
     */
    private static void archive(int archive, String... files) throws IOException {
        java.io.File dir = Device.file("archives/" + archive);
        dir.mkdirs();
        for (java.io.File file : dir.listFiles()) {
            file.delete();
        }
        for (int i = 0; i < files.length; i += 2) {
            Files.writeString(new java.io.File(dir, files[i]).toPath(), files[i + 1]);
        }
    }

    @Test
    void textResourceIsReadLineByLine() throws Exception {
        String longLine = "x".repeat(85);
        archive(FIRST, "walk-lines.txt", "\r\nab\r\ncd\nef\0" + longLine + "\nlast");
        Resource lines = new Resource("walk-lines.txt");
        // The leading \r\n gives an empty first line; a \r\n pair ends a single line, and \n, \0
        // and the end of data also end lines.
        assertEquals("", lines.readLine());
        assertEquals("ab", lines.readLine());
        assertEquals("cd", lines.readLine());
        assertEquals("ef", lines.readLine());
        assertEquals(longLine.substring(0, 80), lines.readLine());
        assertEquals("xxxxx", lines.readLine());
        assertEquals("last", lines.readLine());
        assertThrows(IOException.class, lines::readLine);
        lines.close();
    }

    @Test
    void archivesAreWalkedInOrder() throws Exception {
        archive(FIRST, "walk-a.bin", "0123", "walk-b.bin", "B");
        archive(FIRST + 1, "walk-a.bin", "other", "walk-c.bin", "C");
        // The name is found in archive 40 first, so a is the 4-byte file there, not the 5-byte one
        // in archive 41.
        Resource a = new Resource("walk-a.bin");
        assertEquals(4, a.length());
        assertEquals(3, a.seek(3, true));
        assertEquals('3', a.read());
        assertEquals(-1, a.read());
        assertEquals(0, a.read(new byte[4]));
        // After the reads the position is 4, so seeking -3 from it gives 1; skipping 2 then leaves
        // 1 of the 4 bytes.
        assertEquals(1, a.seek(-3, false));
        assertEquals(2, a.skip(2));
        assertEquals(1, a.available());

        // Resource(40) starts at walk-a.bin, so next gives walk-b.bin; next then gives null at the
        // archive's end, and nextArchive moves on to archive 41.
        Resource b = new Resource(FIRST).next();
        assertEquals("walk-b.bin", b.getName());
        assertEquals('B', b.read());
        assertNull(b.next());
        Resource other = b.nextArchive();
        assertEquals("walk-a.bin", other.getName());
        assertEquals(5, other.length());
        assertEquals("walk-c.bin", other.next().getName());
    }

    @Test
    void missingResourceAndArchiveThrow() {
        assertThrows(IOException.class, () -> new Resource("no such resource"));
        assertThrows(IOException.class, () -> new Resource(-1));
    }
}
