/*
 * Checks Deadline against wall-clock time: check passes before the limit and throws
 * DeadlineMissException after it, append pushes the limit back, and check outside the object's own
 * monitor throws IllegalMonitorStateException.
 */
package velsato.lang;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class DeadlineTest {

    @Test
    void checkPassesInTimeAndThrowsAfterTheLimit() throws Exception {
        // check needs the deadline's own monitor, as the last test shows, so every call here runs
        // inside synchronized on that deadline.
        Deadline dl = new Deadline(5000);
        synchronized (dl) {
            dl.check();
        }
        Deadline late = new Deadline(1);
        // A 20 ms sleep outlasts a limit of 1 by far, so the miss does not hang on scheduler
        // timing.
        Thread.sleep(20);
        synchronized (late) {
            assertThrows(DeadlineMissException.class, late::check);
        }
    }

    @Test
    void appendExtendsTheLimit() throws Exception {
        Deadline dl = new Deadline(100);
        synchronized (dl) {
            dl.append(5000);
        }
        // 150 ms is past the first limit of 100, so check only passes because append added 5000 to
        // it.
        Thread.sleep(150);
        synchronized (dl) {
            dl.check();
        }
    }

    @Test
    void checkWithoutTheMonitorIsRefused() {
        assertThrows(IllegalMonitorStateException.class, new Deadline(5000)::check);
    }
}
