/*
 * Stand-in for the device's TCP sockets (velsato.net.Socket natives): a real socket on this
 * machine, connected to 127.0.0.1 only (or accepted by device.net.ServerSocket).
 */
package device.net;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class Socket {

    /** The real socket of each library socket. */
    static final Map<velsato.net.Socket, java.net.Socket> SOCKETS = Collections.synchronizedMap(new WeakHashMap<>());

    private Socket() {
    }

    public static void createSocket(velsato.net.Socket self, velsato.net.InetAddress address, int port)
            throws IOException {
        SOCKETS.put(self, new java.net.Socket(InetAddress.loopback(address), port));
    }

    public static void close(velsato.net.Socket self) throws IOException {
        socket(self).close();
    }

    public static boolean isClosed(velsato.net.Socket self) {
        return socket(self).isClosed();
    }

    public static boolean isConnected(velsato.net.Socket self) {
        return socket(self).isConnected();
    }

    public static void finalize(velsato.net.Socket self) {
        java.net.Socket socket = SOCKETS.remove(self);
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            // nothing to tell a finalizer
        }
    }

    static java.net.Socket socket(velsato.net.Socket self) {
        java.net.Socket socket = SOCKETS.get(self);
        if (socket == null) {
            throw new IllegalStateException("no socket behind " + self);
        }
        return socket;
    }
}
