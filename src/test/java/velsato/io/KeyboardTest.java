/*
 * Feeds keys to Keyboard through the keys file of the simulated device. It checks that read gives
 * them in order, that getKey gives '\0' here and that each key read beeps when the
 * buzzer.keyboardbeep property is true.
 */
package velsato.io;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import device.Device;
import velsato.system.Management;

class KeyboardTest {

    private static Keyboard keyboard(String keys) throws Exception {
        Files.writeString(Device.file("keys").toPath(), keys);
        return new Keyboard();
    }

    @Test
    void readGivesTheKeysInOrder() throws Exception {
        Keyboard keyboard = keyboard("12");
        assertEquals('1', keyboard.read());
        assertEquals('2', keyboard.read());
    }

    @Test
    void getKeyGivesNulWhenNoneIsPressed() throws Exception {
        assertEquals('\0', keyboard("5").getKey());
    }

    @Test
    void eachKeyBeepsWhenKeyboardBeepIsOn() throws Exception {
        Path log = Device.file("buzzer.log").toPath();
        Management.setProperty("buzzer.keyboardbeep", "true");
        try {
            Keyboard keyboard = keyboard("ab");
            // The log is deleted after the Keyboard is made, so it holds only what the two reads
            // add; the finally block turns the property off again for later tests.
            Files.deleteIfExists(log);
            keyboard.read();
            keyboard.read();
        } finally {
            Management.setProperty("buzzer.keyboardbeep", "false");
        }
        assertEquals(2, Files.readAllLines(log).stream().filter("on 250 25"::equals).count());
    }
}
