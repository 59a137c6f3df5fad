/*
 * Stores three bytes, one of them negative, in NVRAM and checks that loadBytes gives back the same
 * contents.
 */
package velsato.system;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class NVRAMTest {

    @Test
    void storedBytesLoadBack() throws Exception {
        byte[] bytes = {1, -2, 3};
        NVRAM.storeBytes(bytes);
        assertArrayEquals(bytes, NVRAM.loadBytes());
    }
}
