/*
 * Stand-in for the device's socket input (velsato.net.SocketInputStream natives): the input stream
 * of the real socket behind the library socket. Closing it closes that socket, as on the JDK.
 */
package device.net;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class SocketInputStream {

    private static final Map<velsato.net.SocketInputStream, InputStream> STREAMS =
            Collections.synchronizedMap(new WeakHashMap<>());

    private SocketInputStream() {
    }

    public static void createSocketInputstream(velsato.net.SocketInputStream self, velsato.net.Socket s)
            throws IOException {
        STREAMS.put(self, Socket.socket(s).getInputStream());
    }

    public static int read(velsato.net.SocketInputStream self) throws IOException {
        return STREAMS.get(self).read();
    }

    public static int read(velsato.net.SocketInputStream self, byte[] buf, int offset, int count)
            throws IOException {
        return STREAMS.get(self).read(buf, offset, count);
    }

    public static void close(velsato.net.SocketInputStream self) throws IOException {
        STREAMS.get(self).close();
    }

    /** Drops the stream only: the socket may have other streams. */
    public static void finalize(velsato.net.SocketInputStream self) {
        STREAMS.remove(self);
    }
}
