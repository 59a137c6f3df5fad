/*
 * Stand-in for the device: the folder that holds all of its state (system property device.dir,
 * default target/device), and the VM's access to the library's private fields.
 */
package device;

import java.io.File;
import java.lang.reflect.Field;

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
