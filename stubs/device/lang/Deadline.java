/*
 * Stand-in for the device's deadlines (velsato.lang.Deadline natives): each instance keeps its
 * limit on the JVM's monotonic clock, from its construction plus the milliseconds given and
 * appended. append and check need the instance's monitor, as the class documentation says.
 */
package device.lang;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import velsato.lang.DeadlineMissException;

public final class Deadline {

    /** The limit of each instance, in System.nanoTime() units. */
    private static final Map<velsato.lang.Deadline, Long> LIMIT = Collections.synchronizedMap(new WeakHashMap<>());

    private Deadline() {
    }

    public static void initInternal(velsato.lang.Deadline self, int deadline_in_ms) {
        LIMIT.put(self, System.nanoTime() + deadline_in_ms * 1_000_000L);
    }

    /** Extends the limit of an instance still in time. */
    public static void append(velsato.lang.Deadline self, int additional_to_deadline_in_ms)
            throws DeadlineMissException {
        LIMIT.put(self, limit(self) + additional_to_deadline_in_ms * 1_000_000L);
    }

    public static void check(velsato.lang.Deadline self) throws DeadlineMissException {
        limit(self);
    }

    /** The limit, once the caller is known to hold the monitor and to be in time. */
    private static long limit(velsato.lang.Deadline self) throws DeadlineMissException {
        if (!Thread.holdsLock(self)) {
            throw new IllegalMonitorStateException("the deadline's monitor is not held");
        }
        long limit = LIMIT.get(self);
        if (System.nanoTime() - limit > 0) {
            throw new DeadlineMissException();
        }
        return limit;
    }
}
