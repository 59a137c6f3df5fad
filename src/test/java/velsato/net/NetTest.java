/*
 * Runs the library's socket, datagram and address classes over loopback. JDK classes are written
 * with full names because the library's own ServerSocket, Socket, DatagramSocket, DatagramPacket
 * and InetAddress share their simple names in this package. Tests ask the JDK for free ports
 * first, since the library refuses port 0. The class-wide timeout runs each test in a separate
 * thread, so a blocked accept, read or receive fails after 10 seconds instead of hanging.
 */
package velsato.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import velsato.io.BasicInputStream;

@Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class NetTest {

    private static final java.net.InetAddress LOOPBACK = java.net.InetAddress.getLoopbackAddress();

    /** A TCP port nothing listens on, found by a JDK socket on port 0. */
    private static int freePort() throws IOException {
        // The probe closes before the port is returned, so the port is free again, though another
        // process could take it before the test binds it.
        try (java.net.ServerSocket probe = new java.net.ServerSocket(0, 0, LOOPBACK)) {
            return probe.getLocalPort();
        }
    }

    /**
     * Reads one byte at a time up to the next newline, which is dropped, casting each byte to a
     * char, so only single-byte text comes back as sent; end of stream before a newline fails the
     * test instead of looping forever, because -1 never equals the newline.
     */
    private static String line(BasicInputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            assertNotEquals(-1, c);
            line.append((char) c);
        }
        return line.toString();
    }

    @Test
    void acceptedSocketEchoesALineAndKnowsItsPeer() throws IOException {
        ServerSocket server = new ServerSocket(freePort());
        Socket client = new Socket(InetAddress.getLocalHost(), server.getLocalPort());
        Socket accepted = server.accept();
        assertEquals("127.0.0.1", accepted.getInetAddress().toString());
        assertNotEquals(0, accepted.getPort());

        client.getOutputStream().write("hello\n".getBytes());
        // The line comes back without its newline, so one is added for the client's line() to stop
        // on.
        accepted.getOutputStream().write((line(accepted.getInputStream()) + "\n").getBytes());
        BasicInputStream in = client.getInputStream();
        assertEquals("hello", line(in));

        accepted.close();
        // After the accepting side closes, a bulk read on the client gives -1 for end of stream,
        // yet isConnected stays true until the client closes itself.
        assertEquals(-1, in.read(new byte[4], 0, 4));
        assertTrue(client.isConnected());
        client.close();
        assertTrue(client.isClosed());
        server.close();
        assertTrue(server.isClosed());
    }

    @Test
    void datagramArrivesWithItsDataLengthAddressAndPort() throws IOException {
        int from, to;
        // Two JDK sockets on port 0 find two free UDP ports and release them when the try block
        // ends, so the library's sockets can bind them.
        try (java.net.DatagramSocket a = new java.net.DatagramSocket(0, LOOPBACK);
             java.net.DatagramSocket b = new java.net.DatagramSocket(0, LOOPBACK)) {
            from = a.getLocalPort();
            to = b.getLocalPort();
        }
        DatagramSocket sender = DatagramSocket.create(from);
        DatagramSocket receiver = DatagramSocket.create(to);
        DatagramPacket sent = new DatagramPacket(new byte[0], 0, InetAddress.getLocalHost(), to);
        // Offset 1 and length 4 of "[ping]" select "ping", leaving out the brackets.
        sent.setData("[ping]".getBytes(), 1, 4);
        sender.send(sent);

        byte[] buffer = new byte[10];
        DatagramPacket packet = new DatagramPacket(buffer, 0, null, 0);
        // The receive window starts at offset 2 with room for 8 bytes; the 4 bytes received land
        // in buffer[2..5] and the length drops to 4.
        packet.setData(buffer, 2, 8);
        receiver.receive(packet);
        assertEquals("ping", new String(buffer, 2, 4));
        assertEquals(4, packet.getLength());
        assertEquals("127.0.0.1", packet.getAddress().toString());
        // The source port reported is the one the sender was created on.
        assertEquals(from, packet.getPort());
        sender.close();
        receiver.close();
    }

    @Test
    void portZeroAndTheZeroAddressAreRefusedAndNoListenerFailsTheConnect() throws IOException {
        // Port 0 is refused here, unlike the JDK's ServerSocket, which binds any free port for it.
        assertThrows(IllegalArgumentException.class, () -> new ServerSocket(0));
        assertThrows(IllegalArgumentException.class, () -> new Socket(InetAddress.getByAddress(new byte[4]), 1));
        int port = freePort();
        // port was just probed as free, so nothing listens there and the connect fails with
        // IOException.
        assertThrows(IOException.class, () -> new Socket(InetAddress.getLocalHost(), port));
    }

    @Test
    void addressesHaveFourBytesAndPrintUnsigned() {
        assertThrows(IllegalArgumentException.class, () -> InetAddress.getByAddress(new byte[3]));
        // (byte) 200 is stored as -56; toString must mask it back to 200.
        assertEquals("200.1.2.3", InetAddress.getByAddress(new byte[] {(byte) 200, 1, 2, 3}).toString());
    }

    @Test
    void packetLengthMustFitTheBufferPastTheOffset() {
        // Length 10 fills the buffer; setData then moves the offset to 4 with length 0, leaving 10
        // - 4 = 6 bytes, so 6 is accepted while 7 and -1 are refused.
        DatagramPacket packet = new DatagramPacket(new byte[10], 10, null, 0);
        packet.setData(packet.getData(), 4, 0);
        packet.setLength(6);
        assertEquals(6, packet.getLength());
        assertThrows(IllegalArgumentException.class, () -> packet.setLength(7));
        assertThrows(IllegalArgumentException.class, () -> packet.setLength(-1));
    }
}
