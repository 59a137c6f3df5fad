/*
 * Stand-in for the device's I2C bus (velsato.comm.I2C natives): every peer address is a device
 * that gives back, in order, the bytes written to it. The address's lsb is ignored; a 10-bit peer
 * (kept negated by the library) is another peer than the 7-bit one of the same number. The
 * low-level buffer (mine) is not used: the library passes null.
 */
package device.comm;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;

import device.Device;

public final class I2C {

    /** The bytes each peer holds, by address. */
    private static final Map<Integer, Queue<Byte>> PEERS = new HashMap<>();

    private I2C() {
    }

    private static Queue<Byte> peer(velsato.comm.I2C self) {
        int address = (Integer) Device.get(self, "address");
        return PEERS.computeIfAbsent(Integer.signum(address) * (Math.abs(address) & ~1), a -> new ArrayDeque<>());
    }

    public static synchronized void write(velsato.comm.I2C self, byte[] mine, byte[] my, int offset, int length) {
        Objects.checkFromIndexSize(offset, length, my.length);
        Queue<Byte> peer = peer(self);
        for (int i = offset; i < offset + length; i++) {
            peer.add(my[i]);
        }
    }

    public static synchronized int read(velsato.comm.I2C self, byte[] mine, byte[] my, int offset, int length) {
        Objects.checkFromIndexSize(offset, length, my.length);
        Queue<Byte> peer = peer(self);
        int count = 0;
        while (count < length && !peer.isEmpty()) {
            my[offset + count++] = peer.remove();
        }
        return count;
    }
}
