/*
 * Stand-in for the device's memory figures (velsato.system.Memory natives): the JVM's current heap
 * (Runtime.totalMemory and freeMemory, in bytes, at most Integer.MAX_VALUE); the JVM's heap has no
 * fragments an application can see, so its largest free segment is all of its free memory.
 * sizeOf(Object) is the agent's Instrumentation.getObjectSize; sizeOf(Class) the size of the class
 * file its class loader loaded it from.
 */
package device.system;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import device.Agent;

public final class Memory {

    private Memory() {
    }

    public static int size() {
        return toInt(Runtime.getRuntime().totalMemory());
    }

    public static int free() {
        return toInt(Runtime.getRuntime().freeMemory());
    }

    public static int used() {
        Runtime heap = Runtime.getRuntime();
        return toInt(heap.totalMemory() - heap.freeMemory());
    }

    public static int available() {
        return free();
    }

    public static int sizeOf(Object theObject) {
        return toInt(Agent.instrumentation.getObjectSize(theObject));
    }

    public static int sizeOf(Class<?> theClazz) {
        String name = "/" + theClazz.getName().replace('.', '/') + ".class";
        try (InputStream in = theClazz.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalArgumentException("no class file for " + theClazz.getName());
            }
            return in.readAllBytes().length;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static int toInt(long bytes) {
        return (int) Math.min(bytes, Integer.MAX_VALUE);
    }
}
