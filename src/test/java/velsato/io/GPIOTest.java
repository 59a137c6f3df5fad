/*
 * Sets the mode and state of one GPIO channel, reads them back and checks gpio.log in the device
 * folder, which records each set call as one line.
 */
package velsato.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import device.Device;

class GPIOTest {

    @Test
    void stateAndModeReadBack() throws Exception {
        Path log = Device.file("gpio.log").toPath();
        Files.deleteIfExists(log);
        GPIO.setMode(GPIO.CHANNEL_RS422_RESETCTL, GPIO.PUSHPULL);
        GPIO.setState(GPIO.CHANNEL_RS422_RESETCTL, GPIO.HIGH);
        assertTrue(GPIO.getState(GPIO.CHANNEL_RS422_RESETCTL));
        assertEquals(GPIO.PUSHPULL, GPIO.getMode(GPIO.CHANNEL_RS422_RESETCTL));
        GPIO.setState(GPIO.CHANNEL_RS422_RESETCTL, GPIO.LOW);
        assertFalse(GPIO.getState(GPIO.CHANNEL_RS422_RESETCTL));
        // The log holds only the three set calls, so getState and getMode add nothing to it.
        assertEquals(List.of("mode 1 6", "state 1 high", "state 1 low"), Files.readAllLines(log));
    }
}
