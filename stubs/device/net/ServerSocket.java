/*
 * Stand-in for the device's TCP server sockets (velsato.net.ServerSocket natives): a real server
 * socket on this machine, listening on 127.0.0.1. As the VM does, accept fills the accepted
 * Socket's m_address and m_port with the peer's, and close sets m_port to -1.
 */
package device.net;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import device.Device;

public final class ServerSocket {

    private static final Map<velsato.net.ServerSocket, java.net.ServerSocket> SERVERS =
            Collections.synchronizedMap(new WeakHashMap<>());

    private ServerSocket() {
    }

    public static void listenInternal(velsato.net.ServerSocket self, int port) throws IOException {
        SERVERS.put(self, new java.net.ServerSocket(port, 0, InetAddress.loopback()));
    }

    public static velsato.net.Socket acceptInternal(velsato.net.ServerSocket self, velsato.net.Socket s)
            throws IOException {
        java.net.Socket socket = SERVERS.get(self).accept();
        Device.set(s, "m_address", InetAddress.of(socket.getInetAddress()));
        Device.set(s, "m_port", socket.getPort());
        Socket.SOCKETS.put(s, socket);
        return s;
    }

    public static void close(velsato.net.ServerSocket self) throws IOException {
        SERVERS.get(self).close();
        Device.set(self, "m_port", -1);
    }

    public static void finalize(velsato.net.ServerSocket self) {
        java.net.ServerSocket server = SERVERS.remove(self);
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException e) {
            // nothing to tell a finalizer
        }
    }
}
