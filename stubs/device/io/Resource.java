/*
 * Stand-in for the device's resource archives (velsato.io.Resource natives): archive N is the
 * folder device.dir/archives/N (0 = ROMACCESS, 1 = FLASHACCESS), its files in name order.
 */
package device.io;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import device.Device;

public final class Resource {

    /** One open resource: the file at index in its archive, its bytes and the read position. */
    private static final class Open {
        final int archive;
        final int index;
        final File file;
        final byte[] bytes;
        int position;

        Open(int archive, int index) throws IOException {
            this.archive = archive;
            this.index = index;
            this.file = files(archive)[index];
            this.bytes = Files.readAllBytes(file.toPath());
        }
    }

    private static final Map<velsato.io.Resource, Open> OPEN = Collections.synchronizedMap(new WeakHashMap<>());

    private Resource() {
    }

    /** The files of archive N in name order; none when there is no such archive. */
    private static File[] files(int archive) {
        File[] files = new File(Device.file("archives"), Integer.toString(archive)).listFiles(File::isFile);
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    /** The archive numbers there are, in order. */
    private static int[] archives() {
        String[] names = Device.file("archives").list();
        return names == null ? new int[0]
                : Arrays.stream(names).filter(n -> n.matches("\\d+")).mapToInt(Integer::parseInt).sorted().toArray();
    }

    private static Open open(velsato.io.Resource self) {
        Open open = OPEN.get(self);
        if (open == null) {
            throw new IllegalStateException("resource is closed");
        }
        return open;
    }

    public static void initInternalByString(velsato.io.Resource self, String name) throws IOException {
        for (int archive : archives()) {
            File[] files = files(archive);
            for (int i = 0; i < files.length; i++) {
                if (files[i].getName().equals(name)) {
                    OPEN.put(self, new Open(archive, i));
                    return;
                }
            }
        }
        throw new IOException("no resource " + name);
    }

    public static void initInternalByIndex(velsato.io.Resource self, int index) throws IOException {
        if (files(index).length == 0) {
            throw new IOException("no resource archive " + index);
        }
        OPEN.put(self, new Open(index, 0));
    }

    /** A new library Resource on file index of the archive. */
    private static velsato.io.Resource resource(int archive, int index) {
        try {
            // made through the archive's constructor, then moved from its first file to the one at index
            velsato.io.Resource resource = new velsato.io.Resource(archive);
            OPEN.put(resource, new Open(archive, index));
            return resource;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static velsato.io.Resource next(velsato.io.Resource self) {
        Open open = open(self);
        return open.index + 1 < files(open.archive).length ? resource(open.archive, open.index + 1) : null;
    }

    public static velsato.io.Resource nextArchive(velsato.io.Resource self) {
        int current = open(self).archive;
        for (int archive : archives()) {
            if (archive > current && files(archive).length > 0) {
                return resource(archive, 0);
            }
        }
        return null;
    }

    public static String getName(velsato.io.Resource self) {
        return open(self).file.getName();
    }

    public static int length(velsato.io.Resource self) {
        return open(self).bytes.length;
    }

    public static int read(velsato.io.Resource self) {
        Open open = open(self);
        return open.position < open.bytes.length ? open.bytes[open.position++] & 0xFF : -1;
    }

    /** The count read, 0 at the end. */
    public static int readBytes(velsato.io.Resource self, byte[] buffer, int offset, int count) {
        Open open = open(self);
        int n = Math.max(0, Math.min(count, open.bytes.length - open.position));
        System.arraycopy(open.bytes, open.position, buffer, offset, n);
        open.position += n;
        return n;
    }

    public static void close(velsato.io.Resource self) {
        OPEN.remove(self);
    }

    /** Moves skipNum bytes from the current position, or goes to position skipNum when forced. */
    public static int seek(velsato.io.Resource self, int skipNum, boolean force) throws IOException {
        Open open = open(self);
        int position = force ? skipNum : open.position + skipNum;
        if (position < 0 || position > open.bytes.length) {
            throw new IOException("position " + position + " outside the resource");
        }
        open.position = position;
        return position;
    }

    public static int available(velsato.io.Resource self) {
        Open open = open(self);
        return open.bytes.length - open.position;
    }

    public static int skip(velsato.io.Resource self, int count) {
        Open open = open(self);
        int n = Math.max(0, Math.min(count, open.bytes.length - open.position));
        open.position += n;
        return n;
    }
}
