/*
 * Stand-in for the device's buzzer (velsato.io.Buzzer natives): each change is appended as a line
 * to device.dir/buzzer.log ("on <frequency>", "on <frequency> <ms>", "off"); a tone with a duration
 * sounds for that long before the call returns.
 */
package device.io;

import device.Device;

public final class Buzzer {

    private Buzzer() {
    }

    public static void on(velsato.io.Buzzer self, int frequency) {
        Device.append("buzzer.log", "on " + frequency);
    }

    public static void on(velsato.io.Buzzer self, int frequency, int duration) {
        Device.append("buzzer.log", "on " + frequency + " " + duration);
        try {
            Thread.sleep(Math.max(0, duration));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void off(velsato.io.Buzzer self) {
        Device.append("buzzer.log", "off");
    }
}
