/*
 * Stand-in for the device's UDP sockets (velsato.net.DatagramSocket natives): a real datagram
 * socket on this machine, bound to 127.0.0.1 and the library socket's port, sending to 127.0.0.1
 * only. As the VM does, receive fills the packet's buffer from its offset, at most its length, and
 * sets its m_length, m_address and m_port.
 */
package device.net;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import device.Device;

public final class DatagramSocket {

    private static final Map<velsato.net.DatagramSocket, java.net.DatagramSocket> SOCKETS =
            Collections.synchronizedMap(new WeakHashMap<>());

    private DatagramSocket() {
    }

    public static velsato.net.DatagramSocket createDatagramSocket(velsato.net.DatagramSocket sock)
            throws IOException {
        SOCKETS.put(sock, new java.net.DatagramSocket(sock.getLocalPort(), InetAddress.loopback()));
        return sock;
    }

    public static void send(velsato.net.DatagramSocket self, velsato.net.DatagramPacket packet)
            throws IOException {
        SOCKETS.get(self).send(new java.net.DatagramPacket(packet.getData(), packet.getOffset(),
                packet.getLength(), InetAddress.loopback(packet.getAddress()), packet.getPort()));
    }

    public static void receive(velsato.net.DatagramSocket self, velsato.net.DatagramPacket packet)
            throws IOException {
        java.net.DatagramPacket received = new java.net.DatagramPacket(packet.getData(), packet.getOffset(),
                packet.getLength());
        SOCKETS.get(self).receive(received);
        Device.set(packet, "m_length", received.getLength());
        Device.set(packet, "m_address", InetAddress.of(received.getAddress()));
        Device.set(packet, "m_port", received.getPort());
    }

    public static void close(velsato.net.DatagramSocket self) {
        SOCKETS.get(self).close();
    }

    public static void finalize(velsato.net.DatagramSocket self) {
        java.net.DatagramSocket socket = SOCKETS.remove(self);
        if (socket != null) {
            socket.close();
        }
    }
}
