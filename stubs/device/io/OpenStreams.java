/*
 * Stand-in for the device's open file streams, shared by device.io.FileInputStream and
 * device.io.FileOutputStream: the host stream of each open library stream, on the host file of its
 * velsato.io.File (see device.io.File).
 */
package device.io;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

final class OpenStreams<S extends Closeable> {

    /** Opens a host stream on a host file. */
    interface Opener<S> {
        S open(java.io.File file) throws IOException;
    }

    private final Map<Object, S> open = Collections.synchronizedMap(new WeakHashMap<>());

    /** FileNotFoundException when there is no File or its file can't be opened. */
    void open(Object self, velsato.io.File file, Opener<S> opener) throws IOException {
        if (file == null) {
            throw new FileNotFoundException("no file");
        }
        open.put(self, opener.open(File.host(file)));
    }

    S get(Object self) throws IOException {
        S stream = open.get(self);
        if (stream == null) {
            throw new IOException("stream is closed");
        }
        return stream;
    }

    void close(Object self) throws IOException {
        S stream = open.remove(self);
        if (stream != null) {
            stream.close();
        }
    }

    /** Closes what a library stream left open when it goes. */
    void drop(Object self) {
        try {
            close(self);
        } catch (IOException e) {
            // nobody is left to tell
        }
    }
}
