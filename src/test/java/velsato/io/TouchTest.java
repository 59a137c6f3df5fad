/*
 * Feeds two presses through the touch file of the simulated device, each used up by one isPressed
 * call, and checks raw and calibrated positions.
 */
package velsato.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import device.Device;

class TouchTest {

    @Test
    void pressFillsRawAndCalibratedPosition() throws Exception {
        Files.writeString(Device.file("touch").toPath(), "100 200\n300 400\n");
        IPointingDevice touch = new Touch();
        assertTrue(touch.isPressed());
        assertEquals(100, touch.getX());
        assertEquals(200, touch.getY());
        assertFalse(touch.isPressed());
        touch.calibrate(0, 0, 1000, 1000, 240, 128, 10, 20);
        assertTrue(touch.isPressed());
        assertEquals(300, touch.getRawX());
        assertEquals(400, touch.getRawY());
        // The expected 82 and 71 equal 300*240/1000+10 and 400*128/1000+20, with 51.2 cut to 51.
        assertEquals(82, touch.getX());
        assertEquals(71, touch.getY());
        assertFalse(touch.isPressed());
    }
}
