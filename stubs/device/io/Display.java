/*
 * Stand-in for the device's display (velsato.io.Display natives) and its one screen, which every
 * Display and XDisplay draws on: of the size in property display.dimensions (<width>x<height>x<bits>),
 * white at first, kept in device.dir/display.png and rewritten after every change, as the display
 * mode shows it (OFF dark, NEGATIVE inverted, ON as drawn).
 */
package device.io;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import javax.imageio.ImageIO;

import device.Device;

public final class Display {

    private static BufferedImage screen;
    private static int mode = velsato.io.AbstractGraphics.ON;

    private Display() {
    }

    public static void initDisplay(velsato.io.Display self) {
        Canvas.attach(self, screen());
    }

    public static void finalize(velsato.io.Display self) {
        Canvas.detach(self);
    }

    /** The screen, made on first use. */
    public static synchronized BufferedImage screen() {
        if (screen == null) {
            String[] size = device.system.Management.getProperty("display.dimensions").split("x");
            int width = Integer.parseInt(size[0]);
            int height = Integer.parseInt(size[1]);
            screen = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            int[] white = new int[width * height];
            Arrays.fill(white, 0xFFFFFFFF);
            screen.setRGB(0, 0, width, height, white, 0, width);
        }
        return screen;
    }

    static void setMode(int displayMode) {
        mode = displayMode;
        changed(screen());
    }

    /** Rewrites display.png when the image is the screen. */
    static void changed(BufferedImage image) {
        if (image != screen) {
            return;
        }
        synchronized (screen) {
            int width = screen.getWidth();
            int height = screen.getHeight();
            int[] pixels = screen.getRGB(0, 0, width, height, null, 0, width);
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = mode == velsato.io.AbstractGraphics.OFF ? 0xFF000000
                        : mode == velsato.io.AbstractGraphics.NEGATIVE ? pixels[i] ^ 0xFFFFFF : pixels[i];
            }
            BufferedImage shown = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            shown.setRGB(0, 0, width, height, pixels, 0, width);
            File part = Device.file("display.png.part");
            try {
                ImageIO.write(shown, "png", part);
                Files.move(part.toPath(), Device.file("display.png").toPath(), StandardCopyOption.REPLACE_EXISTING,
                        StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
