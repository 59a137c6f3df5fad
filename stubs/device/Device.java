/*
 * Stand-in for the device: the folder that holds all of its state (system property device.dir,
 * default target/device), and the VM's access to the library's private fields.
 */
package device;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public final class Device {

    private Device() {
    }

    /** The device's folder, created on first use; read anew on each call. */
    public static File dir() {
        File dir = new File(System.getProperty("device.dir", "target/device"));
        dir.mkdirs();
        return dir;
    }

    /** A file in the device's folder. */
    public static File file(String name) {
        return new File(dir(), name);
    }

    /** Appends a line to a log file in the device's folder. */
    public static synchronized void append(String name, String line) {
        try {
            Files.write(file(name).toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Sets a field of the object's class or of a superclass, as the VM does. */
    public static void set(Object object, String name, Object value) {
        try {
            field(object.getClass(), name).set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a field of the object's class or of a superclass. */
    public static Object get(Object object, String name) {
        try {
            return field(object.getClass(), name).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("no field " + name + " in " + type.getName());
    }
}
