/*
 * Stand-in for the device's basic drawing (velsato.io.AbstractGraphics natives), on the Canvas of
 * each graphics object. A width or height of -1 goes as far as the source goes (fillRect, clearRect:
 * to the image's edge); text takes y as its top; setFont is accepted, the one system font stays;
 * resources are PNG files; setDisplayMode sets the mode in which display.png shows the screen.
 */
package device.io;

import java.awt.AlphaComposite;
import java.awt.Rectangle;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * Each method finds the Canvas bound to the graphics object and paints through Canvas.draw, so its
 * translation, clip, colour and draw mode apply. getPixel instead reads the image directly and
 * ignores the clip. clearDisplay removes the clip and shifts by the translation to reach every
 * pixel. scroll copies the clip area with the Src composite, then clears the uncovered strips
 * along x and y. setDisplayMode changes the shared Display, whichever object it is called on.
 */
public final class AbstractGraphics {

    private AbstractGraphics() {
    }

    public static void setColor(velsato.io.AbstractGraphics self, int color) {
        Canvas.of(self).color = color;
    }

    public static void setBackground(velsato.io.AbstractGraphics self, int color) {
        Canvas.of(self).background = color;
    }

    public static void setDrawMode(velsato.io.AbstractGraphics self, int drawMode) {
        Canvas.of(self).drawMode = drawMode;
    }

    public static int getDrawMode(velsato.io.AbstractGraphics self) {
        return Canvas.of(self).drawMode;
    }

    public static void fillRect(velsato.io.AbstractGraphics self, int x, int y, int width, int height) {
        Canvas canvas = Canvas.of(self);
        canvas.draw(g -> g.fill(canvas.area(x, y, width, height)));
    }

    public static void clearRect(velsato.io.AbstractGraphics self, int x, int y, int width, int height) {
        Canvas canvas = Canvas.of(self);
        canvas.draw(g -> canvas.clear(g, canvas.area(x, y, width, height)));
    }

    public static void setDisplayMode(velsato.io.AbstractGraphics self, int mode) {
        Display.setMode(mode);
    }

    /** The whole image, whatever the clip and translation. */
    public static void clearDisplay(velsato.io.AbstractGraphics self) {
        Canvas canvas = Canvas.of(self);
        canvas.draw(g -> {
            g.setClip(null);
            canvas.clear(g, new Rectangle(-canvas.translateX, -canvas.translateY, canvas.image.getWidth(),
                    canvas.image.getHeight()));
        });
    }

    public static void setPixel(velsato.io.AbstractGraphics self, int x, int y) {
        Canvas.of(self).draw(g -> g.fillRect(x, y, 1, 1));
    }

    public static int getPixel(velsato.io.AbstractGraphics self, int x, int y) {
        Canvas canvas = Canvas.of(self);
        return canvas.image.getRGB(x + canvas.translateX, y + canvas.translateY);
    }

    public static void drawLine(velsato.io.AbstractGraphics self, int x1, int y1, int x2, int y2) {
        Canvas.of(self).draw(g -> g.drawLine(x1, y1, x2, y2));
    }

    public static void setFont(velsato.io.AbstractGraphics self, Object font) {
    }

    public static int drawChar(velsato.io.AbstractGraphics self, char ch, int x, int y) {
        return Canvas.of(self).text(new String[] {String.valueOf(ch)}, x, y, -1, -1, 0, 0, 0);
    }

    public static int drawString(velsato.io.AbstractGraphics self, String str, int x, int y, int width, int height,
                                 int sourceX, int sourceY) {
        return Canvas.of(self).text(new String[] {str}, x, y, width, height, sourceX, sourceY, 0);
    }

    public static int getTextWidth(velsato.io.AbstractGraphics self, String str) {
        return Canvas.METRICS.stringWidth(str);
    }

    public static int getFontHeight(velsato.io.AbstractGraphics self) {
        return Canvas.METRICS.getHeight();
    }

    /** Moves what is inside the clip by dx, dy; what is left uncovered takes the background. */
    public static void scroll(velsato.io.AbstractGraphics self, int dx, int dy) {
        Canvas canvas = Canvas.of(self);
        Rectangle clip = canvas.clip;
        canvas.draw(g -> {
            g.setComposite(AlphaComposite.Src);
            g.copyArea(clip.x, clip.y, clip.width, clip.height, dx, dy);
            canvas.clear(g, new Rectangle(dx < 0 ? clip.x + clip.width + dx : clip.x, clip.y, Math.abs(dx), clip.height));
            canvas.clear(g, new Rectangle(clip.x, dy < 0 ? clip.y + clip.height + dy : clip.y, clip.width, Math.abs(dy)));
        });
    }

    /** The PNG in the resource, read through the resource and its position kept. */
    public static void drawResource(velsato.io.AbstractGraphics self, velsato.io.Resource data, int x, int y,
                                    int width, int height, int sourceX, int sourceY) {
        java.awt.image.BufferedImage png;
        try {
            int position = data.seek(0, false);
            data.seek(0, true);
            byte[] bytes = new byte[data.length()];
            data.read(bytes);
            data.seek(position, true);
            png = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (png == null) {
            throw new IllegalArgumentException("resource " + data.getName() + " is not a PNG image");
        }
        Canvas canvas = Canvas.of(self);
        canvas.region(x, y, width, height, sourceX, sourceY, 0, png.getWidth(), png.getHeight(), 0, canvas.picture(png));
    }

    public static void drawUtf8String(velsato.io.AbstractGraphics self, String[] data, int x, int y, int width,
                                      int height, int sourceX, int sourceY) {
        Canvas.of(self).text(data, x, y, width, height, sourceX, sourceY, 0);
    }
}
