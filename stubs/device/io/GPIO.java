/*
 * Stand-in for the device's GPIO pins (velsato.io.GPIO natives): each channel keeps the state and
 * mode last set (LOW and FLOATING until then); each change is appended as a line to
 * device.dir/gpio.log ("state <channel> high|low", "mode <channel> <mode>").
 */
package device.io;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import device.Device;

public final class GPIO {

    private static final Map<Integer, Boolean> STATES = new ConcurrentHashMap<>();
    private static final Map<Integer, Integer> MODES = new ConcurrentHashMap<>();

    private GPIO() {
    }

    public static void setState(int channel, boolean position) {
        STATES.put(channel, position);
        Device.append("gpio.log", "state " + channel + (position ? " high" : " low"));
    }

    public static boolean getState(int channel) {
        return STATES.getOrDefault(channel, velsato.io.GPIO.LOW);
    }

    public static void setMode(int channel, int mode) {
        MODES.put(channel, mode);
        Device.append("gpio.log", "mode " + channel + " " + mode);
    }

    public static int getMode(int channel) {
        return MODES.getOrDefault(channel, velsato.io.GPIO.FLOATING);
    }
}
