/*
 * Stand-in for the device's buzzer (velsato.io.Buzzer natives): each change is appended as a line
 * to device.dir/buzzer.log ("on <frequency>", "on <frequency> <ms>", "off"); a tone with a duration
 * sounds for that long before the call returns.
 */
package device.io;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import device.Device;

public final class Buzzer {

    private Buzzer() {
    }

    public static void on(velsato.io.Buzzer self, int frequency) {
        log("buzzer.log", "on " + frequency);
    }

    public static void on(velsato.io.Buzzer self, int frequency, int duration) {
        log("buzzer.log", "on " + frequency + " " + duration);
        try {
            Thread.sleep(Math.max(0, duration));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void off(velsato.io.Buzzer self) {
        log("buzzer.log", "off");
    }

    /** Appends a line to a log file in the device's folder (also for GPIO). */
    static synchronized void log(String name, String line) {
        try {
            Files.write(Device.file(name).toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
