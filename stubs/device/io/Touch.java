/*
 * Stand-in for the device's touch panel (velsato.io.Touch natives): device.dir/touch holds one press
 * a line, "x y" in raw units, read when the panel opens (no such file: no panel, an IOException).
 * The isPressed() call that reaches a line fills m_rawX/m_rawY and the calibrated m_x/m_y and answers
 * true, the next answers false. calibrate maps the raw rectangle (xT, yT)-(xB, yB) onto the screen
 * rectangle of that width and height at (x, y); before any calibration the position is the raw one.
 */
package device.io;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import device.Device;

public final class Touch {

    private static final Map<velsato.io.Touch, Panel> PANELS = Collections.synchronizedMap(new IdentityHashMap<>());

    private Touch() {
    }

    private static final class Panel {
        final List<String> presses;
        int calls;
        /** xT, yT, xB, yB, width, height, x, y; null until calibrated */
        int[] calibration;

        Panel(List<String> presses) {
            this.presses = presses;
        }

        int screen(int raw, int axis) {
            int[] c = calibration;
            if (c == null) {
                return raw;
            }
            return c[6 + axis] + (int) ((long) (raw - c[axis]) * c[4 + axis] / (c[2 + axis] - c[axis]));
        }
    }

    public static void initTouch(velsato.io.Touch self) throws IOException {
        PANELS.put(self, new Panel(Files.readAllLines(Device.file("touch").toPath())));
    }

    public static boolean isPressed(velsato.io.Touch self) {
        Panel panel = PANELS.get(self);
        int call = panel.calls++;
        if (call % 2 == 1 || call / 2 >= panel.presses.size()) {
            return false;
        }
        String[] xy = panel.presses.get(call / 2).trim().split("\\s+");
        int x = Integer.parseInt(xy[0]);
        int y = Integer.parseInt(xy[1]);
        Device.set(self, "m_rawX", x);
        Device.set(self, "m_rawY", y);
        Device.set(self, "m_x", panel.screen(x, 0));
        Device.set(self, "m_y", panel.screen(y, 1));
        return true;
    }

    public static void calibrate(velsato.io.Touch self, int xT, int yT, int xB, int yB, int width, int height,
                                 int x, int y) {
        PANELS.get(self).calibration = new int[] {xT, yT, xB, yB, width, height, x, y};
    }

    public static void finalize(velsato.io.Touch self) {
        PANELS.remove(self);
    }
}
