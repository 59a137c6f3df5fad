/*
 * Stand-in for the device's socket output (velsato.net.SocketOutputStream natives): the output
 * stream of the real socket behind the library socket, unbuffered. Closing it closes that socket,
 * as on the JDK.
 */
package device.net;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class SocketOutputStream {

    private static final Map<velsato.net.SocketOutputStream, OutputStream> STREAMS =
            Collections.synchronizedMap(new WeakHashMap<>());

    private SocketOutputStream() {
    }

    public static void createSocketOutputStream(velsato.net.SocketOutputStream self, velsato.net.Socket s)
            throws IOException {
        STREAMS.put(self, Socket.socket(s).getOutputStream());
    }

    public static void write(velsato.net.SocketOutputStream self, int b) throws IOException {
        STREAMS.get(self).write(b);
    }

    public static void write(velsato.net.SocketOutputStream self, byte[] b, int offset, int count)
            throws IOException {
        STREAMS.get(self).write(b, offset, count);
    }

    public static void close(velsato.net.SocketOutputStream self) throws IOException {
        STREAMS.get(self).close();
    }

    /** Drops the stream only: the socket may have other streams. */
    public static void finalize(velsato.net.SocketOutputStream self) {
        STREAMS.remove(self);
    }
}
