/*
 * Stand-in for the device's network address (velsato.net.InetAddress natives): this machine's
 * loopback address, 127.0.0.1, the only address the stand-in's sockets reach.
 */
package device.net;

import java.io.IOException;
import java.util.Arrays;

public final class InetAddress {

    private static final byte[] LOOPBACK = {127, 0, 0, 1};

    private InetAddress() {
    }

    public static velsato.net.InetAddress getLocalHostInternal(velsato.net.InetAddress addr) {
        System.arraycopy(LOOPBACK, 0, addr.getAddress(), 0, LOOPBACK.length);
        return addr;
    }

    /** 127.0.0.1, where the stand-in's sockets listen and bind. */
    static java.net.InetAddress loopback() throws IOException {
        return java.net.InetAddress.getByAddress(LOOPBACK);
    }

    /** The JDK's address for a library address; any other than 127.0.0.1 is refused. */
    static java.net.InetAddress loopback(velsato.net.InetAddress address) throws IOException {
        if (!Arrays.equals(address.getAddress(), LOOPBACK)) {
            throw new IOException("the stand-in reaches 127.0.0.1 only, not " + address);
        }
        return loopback();
    }

    /** The library's address for a JDK address. */
    static velsato.net.InetAddress of(java.net.InetAddress address) {
        return velsato.net.InetAddress.getByAddress(address.getAddress());
    }
}
