/*
 * Stand-in for the device's system management (velsato.system.Management natives): the system
 * properties kept in device.dir/properties (java.util.Properties text, UTF-8), loaded on first use,
 * with display.dimensions 240x128x16 unless the file sets it; power off, halt and reboot end the JVM.
 */
package device.system;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.TreeMap;

import device.Device;

public final class Management {

    private static final String FILE = "properties";
    private static TreeMap<String, String> properties;
    private static boolean classPersistence;

    private Management() {
    }

    private static synchronized TreeMap<String, String> properties() {
        if (properties == null) {
            Properties file = new Properties();
            if (Device.file(FILE).exists()) {
                try (Reader in = new FileReader(Device.file(FILE), StandardCharsets.UTF_8)) {
                    file.load(in);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            properties = new TreeMap<>();
            properties.put("display.dimensions", "240x128x16");
            for (String key : file.stringPropertyNames()) {
                properties.put(key, file.getProperty(key));
            }
        }
        return properties;
    }

    public static synchronized String getProperty(String key) {
        return properties().get(key);
    }

    public static synchronized boolean setProperty(String key, String value) {
        properties().put(key, value);
        return true;
    }

    /** The keys in their sorted order: null gives the first, the last gives null. */
    public static synchronized String nextKey(String key) {
        return key == null ? (properties().isEmpty() ? null : properties().firstKey())
                : properties().higherKey(key);
    }

    public static synchronized void saveProperties() {
        Properties file = new Properties();
        file.putAll(properties());
        try (Writer out = new FileWriter(Device.file(FILE), StandardCharsets.UTF_8)) {
            file.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void gc() {
        System.gc();
    }

    public static void setClassPersistence(boolean state) {
        classPersistence = state;
    }

    /** Milliseconds since the JVM started, cut to a short. */
    public static short currentTimeMillis() {
        return (short) ManagementFactory.getRuntimeMXBean().getUptime();
    }

    public static void arraycopy(Object src, int srcoffset, Object dst, int dstoffset, int len) {
        System.arraycopy(src, srcoffset, dst, dstoffset, len);
    }

    public static void powerOff(int mode) {
        end("power off, mode 0x" + Integer.toHexString(mode));
    }

    public static void halt() {
        end("halt");
    }

    public static void reboot(boolean safeguard) {
        end("reboot" + (safeguard ? " with safeguard" : ""));
    }

    private static void end(String how) {
        System.err.println("device: " + how);
        System.exit(0);
    }
}
