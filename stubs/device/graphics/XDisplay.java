/*
 * Stand-in for the device's display with colours and clipping (velsato.graphics.XDisplay natives):
 * every XDisplay draws on the one screen of device.io.Display. Brightness and contrast are kept for
 * the display and answered (both start at their maximum); they do not change display.png.
 */
package device.graphics;

import device.io.Canvas;
import device.io.Display;
import velsato.graphics.XGraphics;

public final class XDisplay {

    private static int brightness = XGraphics.MAX_BRIGHTNESS;
    private static int contrast = XGraphics.MAX_CONTRAST;

    private XDisplay() {
    }

    public static void initXDisplay(velsato.graphics.XDisplay self) {
        Canvas.attach(self, Display.screen());
    }

    public static void setBrightness(velsato.graphics.XDisplay self, int value) {
        brightness = value;
    }

    public static int getBrightness(velsato.graphics.XDisplay self) {
        return brightness;
    }

    public static void setContrast(velsato.graphics.XDisplay self, int value) {
        contrast = value;
    }

    public static int getContrast(velsato.graphics.XDisplay self) {
        return contrast;
    }

    public static void finalize(velsato.graphics.XDisplay self) {
        Canvas.detach(self);
    }
}
