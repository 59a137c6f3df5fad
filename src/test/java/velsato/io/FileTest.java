/*
 * Checks File against the simulated filesystems, which are folders under fs in the device folder.
 * It covers path mapping and case, create, length, list and delete on usb, children that keep the
 * sd filesystem, and listRoots giving one root per filesystem folder.
 */
package velsato.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import device.Device;

class FileTest {

    /** A fresh, empty folder in the device's filesystems. */
    static Path folder(String path) {
        java.io.File dir = Device.file("fs/" + path);
        dir.mkdirs();
        for (java.io.File file : dir.listFiles()) {
            file.delete();
        }
        return dir.toPath();
    }

    @Test
    void fileIsCreatedListedAndDeleted() throws Exception {
        Path dir = folder("usb/DIR/SUB");
        // Despite the mixed case and the backslash separator, this reaches DIR/SUB/A.TXT on the
        // host, where usb names are upper-case.
        File file = new File("usb:/Dir\\sub/a.txt");
        assertFalse(file.exists());
        assertTrue(file.createNewFile());
        assertFalse(file.createNewFile());
        // Writing 3 bytes on the host side shows that length reads the host file.
        Files.write(dir.resolve("A.TXT"), new byte[3]);
        assertTrue(file.isFile());
        assertEquals(3, file.length());
        // For a file, list gives null rather than an empty array.
        assertNull(file.list());

        File sub = new File("usb:/dir/sub");
        assertTrue(sub.isDirectory());
        assertArrayEquals(new String[] {"A.TXT"}, sub.list());
        assertTrue(sub.listFiles()[0].exists());

        assertTrue(file.delete());
        assertFalse(Files.exists(dir.resolve("A.TXT")));
        assertEquals(0, sub.list().length);
    }

    @Test
    void childrenKeepTheirFilesystem() throws Exception {
        Files.write(folder("sd/Logs").resolve("b.Log"), new byte[0]);
        File[] children = new File("sd:/Logs").listFiles();
        assertEquals("sd:/Logs/b.Log", children[0].getCanonicalPath());
        assertTrue(children[0].isFile());
    }

    @Test
    void rootsAreTheFilesystemFolders() throws Exception {
        Device.file("fs/usb").mkdirs();
        Device.file("fs/sd").mkdirs();
        // The expected roots are every folder under fs, written as name + ":/" and sorted, so
        // listRoots must give them in sorted order.
        String[] expected = Arrays.stream(Device.file("fs").listFiles(java.io.File::isDirectory))
                .map(fs -> fs.getName() + ":/").sorted().toArray(String[]::new);
        String[] roots = Arrays.stream(File.listRoots()).map(File::getCanonicalPath).toArray(String[]::new);
        assertArrayEquals(expected, roots);
        assertTrue(File.listRoots()[0].isDirectory());
    }
}
