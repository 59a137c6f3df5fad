/*
 * Draws a 4 by 4 off-screen image, green with one red pixel at (1,1), onto a cleared display in
 * three ways: whole, as a region and centred on a point. It checks pixels inside each copy and
 * just outside it.
 */
package velsato.graphics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static velsato.graphics.XDisplayTest.GREEN;
import static velsato.graphics.XDisplayTest.RED;
import static velsato.graphics.XDisplayTest.WHITE;

import org.junit.jupiter.api.Test;

class BufferedImageTest {

    @Test
    void offScreenImageLandsWholeAsRegionAndAnchored() {
        BufferedImage image = new BufferedImage(4, 4);
        XGraphics graphics = image.getGraphics();
        graphics.setColor(GREEN);
        graphics.fillRect(0, 0, 4, 4);
        graphics.setColor(RED);
        graphics.setPixel(1, 1);
        XDisplay display = XDisplayTest.cleared();

        image.draw(display, 10, 10);
        assertEquals(GREEN, display.getPixel(10, 10));
        assertEquals(RED, display.getPixel(11, 11));
        assertEquals(GREEN, display.getPixel(13, 13));
        assertEquals(WHITE, display.getPixel(14, 13));
        assertEquals(WHITE, display.getPixel(13, 14));

        // The 2 by 2 region taken from source (1,1) puts the red pixel at the target corner
        // (20,10).
        image.draw(display, 20, 10, 2, 2, 1, 1);
        assertEquals(RED, display.getPixel(20, 10));
        assertEquals(GREEN, display.getPixel(21, 11));
        assertEquals(WHITE, display.getPixel(22, 10));
        assertEquals(WHITE, display.getPixel(20, 12));

        // Centring on (40,10) puts the top-left corner at (40-4/2, 10-4/2) = (38,8), so the red
        // pixel lands on (39,9).
        image.draw(display, 40, 10, XGraphics.ANCHOR_HCENTER | XGraphics.ANCHOR_VCENTER);
        assertEquals(WHITE, display.getPixel(37, 8));
        assertEquals(GREEN, display.getPixel(38, 8));
        assertEquals(RED, display.getPixel(39, 9));
        assertEquals(GREEN, display.getPixel(41, 11));
        assertEquals(WHITE, display.getPixel(42, 11));
        assertEquals(WHITE, display.getPixel(41, 12));
    }
}
