/*
 * Checks the simulated I2C bus: bytes written to a peer come back from it in order, a peer is
 * picked by address and addressing mode together, and skip and available fail with an IOException.
 */
package velsato.comm;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class I2CTest {

    @Test
    void peerGivesBackTheBytesWritten() throws Exception {
        I2C bus = new I2C(0x50);
        bus.write(new byte[] {1, 2, 3});
        // 0xC8 has its top bit set, so the later read must give 200 and not a negative byte.
        bus.write(0xC8);
        byte[] b = new byte[3];
        assertEquals(3, bus.read(b));
        assertArrayEquals(new byte[] {1, 2, 3}, b);
        assertEquals(0xC8, bus.read());
    }

    @Test
    void tenBitPeerIsAnotherPeer() throws Exception {
        // Each call makes a new I2C, so the written byte is kept per address and mode, not per
        // object.
        new I2C(0x60, I2C.MODE_10BIT).write(7);
        assertEquals(0, new I2C(0x60).read(new byte[1]));
        assertEquals(7, new I2C(0x60, I2C.MODE_10BIT).read());
    }

    @Test
    void skipAndAvailableAreNotSupported() {
        I2C bus = new I2C(0x52);
        assertThrows(IOException.class, () -> bus.skip(1));
        assertThrows(IOException.class, bus::available);
    }
}
