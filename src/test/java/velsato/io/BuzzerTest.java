/*
 * Turns the buzzer on with one number, on with two, then off, and checks that buzzer.log in the
 * device folder, deleted beforehand, holds one line per call in order.
 */
package velsato.io;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import device.Device;

class BuzzerTest {

    @Test
    void tonesAreLogged() throws Exception {
        Path log = Device.file("buzzer.log").toPath();
        Files.deleteIfExists(log);
        SoundDevice buzzer = new Buzzer();
        buzzer.on(440);
        buzzer.on(880, 30);
        buzzer.off();
        assertEquals(List.of("on 440", "on 880 30", "off"), Files.readAllLines(log));
    }
}
