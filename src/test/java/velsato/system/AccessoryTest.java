/*
 * Registers an anonymous Accessory named Clock and checks that its run method is started on a
 * thread named Clock with an empty argument array, and that after unregistering it is no longer
 * alive.
 */
package velsato.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class AccessoryTest {

    @Test
    void registeredAccessoryRunsInAThreadOfItsName() throws Exception {
        // A one-slot queue hands the thread name and argument count from the accessory's thread to
        // the test; poll waits up to 10 seconds for them.
        BlockingQueue<String> ran = new ArrayBlockingQueue<>(1);
        Accessory accessory = new Accessory("Clock") {
            public void run(String[] args) {
                ran.add(Thread.currentThread().getName() + " " + args.length);
                try {
                    // The long sleep keeps run busy, so isAlive can only turn false within the 10
                    // second join if unregister cuts the sleep short.
                    Thread.sleep(60000);
                } catch (InterruptedException e) {
                    // unregistered
                }
            }
        };
        Accessory.register(accessory);
        assertEquals("Clock 0", ran.poll(10, TimeUnit.SECONDS));
        Accessory.unregister(accessory);
        accessory.join(10000);
        assertFalse(accessory.isAlive());
    }
}
