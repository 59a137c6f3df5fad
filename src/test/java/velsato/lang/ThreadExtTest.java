/*
 * Checks that ThreadExt.sleep waits at least as long as asked and throws when the thread is
 * already interrupted, and that ThrowableExt reports a throwable's full class name and its stack
 * offsets.
 */
package velsato.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ThreadExtTest {

    @Test
    void sleepWaitsAndAnInterruptEndsIt() throws Exception {
        long start = System.nanoTime();
        ThreadExt.sleep(30);
        // 30 ms is 30,000,000 ns; the assertion allows a longer sleep but not a shorter one.
        assertTrue(System.nanoTime() - start >= 30_000_000L);
        // With the interrupt flag set first, the 5000 ms sleep must throw InterruptedException.
        Thread.currentThread().interrupt();
        assertThrows(InterruptedException.class, () -> ThreadExt.sleep(5000));
    }

    @Test
    void throwableDetails() {
        Throwable t = new DeadlineMissException();
        assertEquals("velsato.lang.DeadlineMissException", ThrowableExt.getClassName(t));
        // The first offset must equal the line number of the top stack frame, the line that built
        // t.
        assertEquals(t.getStackTrace()[0].getLineNumber(), ThrowableExt.getOffsets(t)[0]);
    }
}
