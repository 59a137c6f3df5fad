/*
 * Stand-in helper for the device's graphics natives (device.io.AbstractGraphics and Display,
 * device.graphics.*): the one drawing core of the screen and the off-screen images. Each library
 * graphics object has a Canvas: the image it draws on (the screen or a BufferedImage's own) and its
 * own colour, background, clip, translation, draw mode and stroke mode. Drawing is java.awt's on
 * ARGB images, without antialiasing; text is one fixed monospaced system font.
 */
package device.io;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import velsato.graphics.XGraphics;

public final class Canvas {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    public static final Font FONT = new Font(Font.MONOSPACED, Font.PLAIN, 12);
    public static final FontMetrics METRICS =
            new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(FONT);
    private static final BasicStroke DOTTED =
            new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, new float[] {1, 1}, 0);
    private static final Map<velsato.io.AbstractGraphics, Canvas> CANVASES =
            Collections.synchronizedMap(new WeakHashMap<>());

    public final BufferedImage image;
    public int color = 0xFF000000;
    public int background = 0xFFFFFFFF;
    public int drawMode = velsato.io.Graphics.NORMAL;
    public int strokeMode = XGraphics.STROKEMODE_SOLID;
    public int translateX;
    public int translateY;
    /** As set, in the translated coordinates; the whole image at first. */
    public Rectangle clip;

    private Canvas(BufferedImage image) {
        this.image = image;
        this.clip = new Rectangle(image.getWidth(), image.getHeight());
    }

    public static void attach(velsato.io.AbstractGraphics self, BufferedImage image) {
        CANVASES.put(self, new Canvas(image));
    }

    public static void detach(velsato.io.AbstractGraphics self) {
        CANVASES.remove(self);
    }

    public static Canvas of(velsato.io.AbstractGraphics self) {
        Canvas canvas = CANVASES.get(self);
        if (canvas == null) {
            throw new IllegalStateException("graphics object not initialised");
        }
        return canvas;
    }

    /**
     * Paints with this canvas' translation, clip, colour, draw mode (XOR against the background, any
     * other as NORMAL: the pixels take the colour) and stroke mode; the screen is shown after.
     */
    public void draw(Consumer<Graphics2D> paint) {
        synchronized (image) {
            Graphics2D g = image.createGraphics();
            g.translate(translateX, translateY);
            g.clip(clip);
            g.setColor(new Color(color, true));
            g.setFont(FONT);
            if (drawMode == velsato.io.Graphics.XOR) {
                g.setXORMode(new Color(background, true));
            } else {
                g.setComposite(AlphaComposite.Src);
            }
            if (strokeMode == XGraphics.STROKEMODE_DOTTED) {
                g.setStroke(DOTTED);
            }
            paint.accept(g);
            g.dispose();
            Display.changed(image);
        }
    }

    /** The rectangle, a width or height of -1 going to the image's edge. */
    public Rectangle area(int x, int y, int width, int height) {
        return new Rectangle(x, y, width == -1 ? image.getWidth() - translateX - x : width,
                height == -1 ? image.getHeight() - translateY - y : height);
    }

    /** Sets the area to the background, whatever the draw mode. */
    public void clear(Graphics2D g, Rectangle area) {
        g.setComposite(AlphaComposite.Src);
        g.setColor(new Color(background, true));
        g.fill(area);
    }

    /**
     * Paints the region (sx, sy, width, height) of a source of the given size, the region placed at
     * x, y by the ANCHOR_* bits (baseline: BASELINE's distance from the top); a width or height of
     * -1 goes as far as the source goes. Answers the width drawn.
     */
    public int region(int x, int y, int width, int height, int sx, int sy, int anchor,
                      int sourceWidth, int sourceHeight, int baseline, Consumer<Graphics2D> paint) {
        int w = width == -1 ? sourceWidth - sx : width;
        int h = height == -1 ? sourceHeight - sy : height;
        int left = x - ((anchor & XGraphics.ANCHOR_HCENTER) != 0 ? w / 2 : (anchor & XGraphics.ANCHOR_RIGHT) != 0 ? w : 0);
        int top = y - ((anchor & XGraphics.ANCHOR_VCENTER) != 0 ? h / 2 : (anchor & XGraphics.ANCHOR_BOTTOM) != 0 ? h
                : (anchor & XGraphics.ANCHOR_BASELINE) != 0 ? baseline : 0);
        draw(g -> {
            g.clipRect(left, top, w, h);
            g.translate(left - sx, top - sy);
            paint.accept(g);
        });
        return Math.max(0, Math.min(w, sourceWidth - sx));
    }

    /** Text, one line a string, y the top of the first; answers the width drawn. */
    public int text(String[] lines, int x, int y, int width, int height, int sx, int sy, int anchor) {
        int widest = 0;
        for (String line : lines) {
            widest = Math.max(widest, METRICS.stringWidth(line));
        }
        return region(x, y, width, height, sx, sy, anchor, widest, lines.length * METRICS.getHeight(),
                METRICS.getAscent(), g -> {
                    for (int i = 0; i < lines.length; i++) {
                        g.drawString(lines[i], 0, i * METRICS.getHeight() + METRICS.getAscent());
                    }
                });
    }

    /** Paints a picture at 0, 0: its alpha blends unless in XOR mode. */
    public Consumer<Graphics2D> picture(java.awt.Image picture) {
        return g -> {
            if (drawMode != velsato.io.Graphics.XOR) {
                g.setComposite(AlphaComposite.SrcOver);
            }
            g.drawImage(picture, 0, 0, null);
        };
    }
}
