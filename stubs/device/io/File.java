/*
 * Stand-in for the device's file systems (velsato.io.File natives): filesystem <fs> is the folder
 * device.dir/fs/<fs>. Which file a File means comes from its canonical path <fs>:<path>, as the
 * library's own normalising made it; listRoots() gives one File <fs>:/ per filesystem folder.
 */
package device.io;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import device.Device;

public final class File {

    /** The host file of each library File, bound by initFile. */
    private static final Map<velsato.io.File, java.io.File> HOST = Collections.synchronizedMap(new WeakHashMap<>());

    private File() {
    }

    /** The host file that a library File means, also for the file streams. */
    static java.io.File host(velsato.io.File self) {
        return HOST.get(self);
    }

    public static void initFile(velsato.io.File self) {
        String uri = self.getCanonicalPath();
        int colon = uri.indexOf(':');
        java.io.File root = new java.io.File(Device.file("fs"), uri.substring(0, colon));
        HOST.put(self, new java.io.File(root, uri.substring(colon + 1)));
    }

    public static boolean canRead(velsato.io.File self) {
        return host(self).canRead();
    }

    public static boolean canWrite(velsato.io.File self) {
        return host(self).canWrite();
    }

    public static boolean exists(velsato.io.File self) {
        return host(self).exists();
    }

    public static boolean isDirectory(velsato.io.File self) {
        return host(self).isDirectory();
    }

    public static boolean isFile(velsato.io.File self) {
        return host(self).isFile();
    }

    public static int length(velsato.io.File self) {
        return (int) host(self).length();
    }

    /** False when the file exists already; IOException when its folder is missing. */
    public static boolean createNewFile(velsato.io.File self) throws IOException {
        return host(self).createNewFile();
    }

    public static boolean delete(velsato.io.File self) {
        return host(self).delete();
    }

    /** The names in the folder in name order, null when it is not a folder. */
    public static String[] list(velsato.io.File self) {
        String[] names = host(self).list();
        if (names != null) {
            Arrays.sort(names);
        }
        return names;
    }

    public static velsato.io.File[] listRoots() {
        java.io.File[] roots = Device.file("fs").listFiles(java.io.File::isDirectory);
        return roots == null ? new velsato.io.File[0] : Arrays.stream(roots).map(java.io.File::getName).sorted()
                .map(name -> new velsato.io.File(name + ":/")).toArray(velsato.io.File[]::new);
    }

    public static void finalize(velsato.io.File self) {
        HOST.remove(self);
    }
}
