/*
 * Writes files through FileOutputStream on the simulated usb and sd filesystems, checks the host
 * files under the device folder and reads them back through FileInputStream. On the host, usb
 * names are upper-case while sd names keep their case. Missing or null names throw
 * FileNotFoundException.
 */
package velsato.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class FileStreamTest {

    private static void write(String name, String text, boolean append) throws Exception {
        FileOutputStream out = new FileOutputStream(name, append);
        // All bytes but the last go through the array write and the last through the single-byte
        // write, so both paths are used; for this ASCII text, getBytes has length() bytes.
        out.write(text.getBytes(), 0, text.length() - 1);
        out.write(text.charAt(text.length() - 1));
        out.close();
    }

    @Test
    void writtenFileIsReadBack() throws Exception {
        Path dir = FileTest.folder("usb/STREAMS");
        write("usb:/streams/note.txt", "hello", false);
        assertEquals("hello", Files.readString(dir.resolve("NOTE.TXT")));

        FileInputStream in = new FileInputStream("usb:/streams/note.txt");
        assertEquals(5, in.available());
        assertEquals('h', in.read());
        // After 'h' is read, skipping 2 passes "el", so the array read gets the remaining "lo" and
        // reports 2 of the 8 bytes it asked for.
        assertEquals(2, in.skip(2));
        byte[] buffer = new byte[8];
        assertEquals(2, in.read(buffer, 0, 8));
        assertEquals("lo", new String(buffer, 0, 2));
        assertEquals(0, in.skip(1));
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(buffer, 0, 8));
        in.close();
    }

    @Test
    void otherFilesystemKeepsCaseAndAppendAddsToTheEnd() throws Exception {
        Path dir = FileTest.folder("sd/Streams");
        write("sd:/Streams/Log.txt", "old text", false);
        // Writing without append replaces "old text", and the appending write adds "+1" after
        // "new".
        write("sd:/Streams/Log.txt", "new", false);
        write("sd:/Streams/Log.txt", "+1", true);
        assertEquals("new+1", Files.readString(dir.resolve("Log.txt")));
        FileInputStream in = new FileInputStream(new File("sd:/Streams/Log.txt"));
        assertEquals('n', in.read());
        in.close();
    }

    @Test
    void missingFileAndNullNameAreNotFound() throws Exception {
        FileTest.folder("usb/STREAMS");
        assertThrows(FileNotFoundException.class, () -> new FileInputStream("usb:/streams/none.txt"));
        assertThrows(FileNotFoundException.class, () -> new FileInputStream((String) null));
        assertThrows(FileNotFoundException.class, () -> new FileOutputStream((String) null));
    }
}
