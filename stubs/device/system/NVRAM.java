/*
 * Stand-in for the device's non-volatile memory (velsato.system.NVRAM natives): the bytes last
 * stored, kept in device.dir/nvram (at most MAX_NVRAM_SIZE bytes); none before the first store.
 */
package device.system;

import java.io.IOException;
import java.nio.file.Files;

import device.Device;

public final class NVRAM {

    private static final String FILE = "nvram";

    private NVRAM() {
    }

    public static synchronized byte[] loadBytes() throws IOException {
        return Device.file(FILE).exists() ? Files.readAllBytes(Device.file(FILE).toPath()) : new byte[0];
    }

    public static synchronized void storeBytes(byte[] bytes) throws IOException {
        if (bytes.length > velsato.system.NVRAM.MAX_NVRAM_SIZE) {
            throw new IOException(bytes.length + " bytes do not fit the NVRAM's "
                    + velsato.system.NVRAM.MAX_NVRAM_SIZE);
        }
        Files.write(Device.file(FILE).toPath(), bytes);
    }
}
