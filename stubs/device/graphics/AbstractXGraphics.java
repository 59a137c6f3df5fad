/*
 * Stand-in for the device's extended drawing (velsato.graphics.AbstractXGraphics natives), on the
 * Canvas of each graphics object. The library class is not public, so self is typed as its
 * public superclass, as the agent calls it.
 * Translation adds up; the clip is kept as set, in the translated coordinates; outlines (oval, arc,
 * round rectangle) fit inside width x height, as drawRect does; arcs take a start and an arc angle.
 */
package device.graphics;

import java.awt.AlphaComposite;
import java.awt.Rectangle;

import device.io.Canvas;

public final class AbstractXGraphics {

    private AbstractXGraphics() {
    }

    public static int getColor(velsato.io.AbstractGraphics self) {
        return Canvas.of(self).color;
    }

    public static int getBackground(velsato.io.AbstractGraphics self) {
        return Canvas.of(self).background;
    }

    public static void translate(velsato.io.AbstractGraphics self, int x, int y) {
        Canvas canvas = Canvas.of(self);
        canvas.translateX += x;
        canvas.translateY += y;
    }

    /** Answers whether the clip is still not empty. */
    public static boolean clipRect(velsato.io.AbstractGraphics self, int x, int y, int width, int height) {
        Canvas canvas = Canvas.of(self);
        canvas.clip = canvas.clip.intersection(new Rectangle(x, y, width, height));
        return !canvas.clip.isEmpty();
    }

    public static void setClip(velsato.io.AbstractGraphics self, int x, int y, int width, int height) {
        Canvas.of(self).clip = new Rectangle(x, y, width, height);
    }

    public static int getTranslateX(velsato.io.AbstractGraphics self) {
        return Canvas.of(self).translateX;
    }

    public static int getTranslateY(velsato.io.AbstractGraphics self) {
        return Canvas.of(self).translateY;
    }

    public static int getClipX(velsato.io.AbstractGraphics self) {
        return Canvas.of(self).clip.x;
    }

    public static int getClipY(velsato.io.AbstractGraphics self) {
        return Canvas.of(self).clip.y;
    }

    public static int getClipWidth(velsato.io.AbstractGraphics self) {
        return Canvas.of(self).clip.width;
    }

    public static int getClipHeight(velsato.io.AbstractGraphics self) {
        return Canvas.of(self).clip.height;
    }

    /** Whether the rectangle overlaps the clip. */
    public static boolean isOverlapping(velsato.io.AbstractGraphics self, int x, int y, int width, int height) {
        return Canvas.of(self).clip.intersects(new Rectangle(x, y, width, height));
    }

    public static boolean isClipRectEmpty(velsato.io.AbstractGraphics self) {
        return Canvas.of(self).clip.isEmpty();
    }

    public static void drawRoundRect(velsato.io.AbstractGraphics self, int x, int y, int width, int height,
                                     int arcWidth, int arcHeight) {
        Canvas.of(self).draw(g -> g.drawRoundRect(x, y, width - 1, height - 1, arcWidth, arcHeight));
    }

    public static void fillRoundRect(velsato.io.AbstractGraphics self, int x, int y, int width, int height,
                                     int arcWidth, int arcHeight) {
        Canvas.of(self).draw(g -> g.fillRoundRect(x, y, width, height, arcWidth, arcHeight));
    }

    public static void drawOval(velsato.io.AbstractGraphics self, int x, int y, int width, int height) {
        Canvas.of(self).draw(g -> g.drawOval(x, y, width - 1, height - 1));
    }

    public static void fillOval(velsato.io.AbstractGraphics self, int x, int y, int width, int height) {
        Canvas.of(self).draw(g -> g.fillOval(x, y, width, height));
    }

    public static void setStrokeMode(velsato.io.AbstractGraphics self, int strokemode) {
        Canvas.of(self).strokeMode = strokemode;
    }

    public static int getStrokeMode(velsato.io.AbstractGraphics self) {
        return Canvas.of(self).strokeMode;
    }

    public static void drawArc(velsato.io.AbstractGraphics self, int x, int y, int width, int height, int a0, int a1) {
        Canvas.of(self).draw(g -> g.drawArc(x, y, width - 1, height - 1, a0, a1));
    }

    public static void fillArc(velsato.io.AbstractGraphics self, int x, int y, int width, int height, int a0, int a1) {
        Canvas.of(self).draw(g -> g.fillArc(x, y, width, height, a0, a1));
    }

    public static void drawPolygon(velsato.io.AbstractGraphics self, int[] xPoints, int[] yPoints, int nPoints) {
        Canvas.of(self).draw(g -> g.drawPolygon(xPoints, yPoints, nPoints));
    }

    public static void drawPolyline(velsato.io.AbstractGraphics self, int[] xPoints, int[] yPoints, int nPoints) {
        Canvas.of(self).draw(g -> g.drawPolyline(xPoints, yPoints, nPoints));
    }

    public static void fillPolygon(velsato.io.AbstractGraphics self, int[] xPoints, int[] yPoints, int nPoints) {
        Canvas.of(self).draw(g -> g.fillPolygon(xPoints, yPoints, nPoints));
    }

    public static int drawChar(velsato.io.AbstractGraphics self, char ch, int x, int y, int anchor) {
        return Canvas.of(self).text(new String[] {String.valueOf(ch)}, x, y, -1, -1, 0, 0, anchor);
    }

    public static void drawString(velsato.io.AbstractGraphics self, String str, int x, int y, int anchor) {
        Canvas.of(self).text(new String[] {str}, x, y, -1, -1, 0, 0, anchor);
    }

    public static void copyArea(velsato.io.AbstractGraphics self, int x0, int y0, int width, int height, int x1, int y1) {
        Canvas.of(self).draw(g -> {
            g.setComposite(AlphaComposite.Src);
            g.copyArea(x0, y0, width, height, x1 - x0, y1 - y0);
        });
    }

    /** The image, or its region, placed by the anchor (BASELINE as TOP: an image has no baseline). */
    public static void drawBufferedImage(velsato.io.AbstractGraphics self, velsato.graphics.BufferedImage bufImg,
                                         int x, int y, int width, int height, int srcX, int srcY, int anchor) {
        Canvas canvas = Canvas.of(self);
        java.awt.image.BufferedImage image = BufferedImage.image(bufImg);
        canvas.region(x, y, width, height, srcX, srcY, anchor, image.getWidth(), image.getHeight(), 0,
                canvas.picture(image));
    }
}
