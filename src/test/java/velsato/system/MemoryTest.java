/*
 * Checks that Memory.used equals size minus free, and that sizeOf a 1000-byte array counts at
 * least its 1000 bytes.
 */
package velsato.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MemoryTest {

    @Test
    void usedIsSizeLessFree() {
        assertEquals(Memory.size() - Memory.free(), Memory.used());
        assertTrue(Memory.sizeOf(new byte[1000]) >= 1000);
    }
}
