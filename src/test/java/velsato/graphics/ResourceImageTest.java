/*
 * Writes a real 3 by 2 PNG into archive 9 of the simulated device and loads it by name as a
 * ResourceImage. It checks the image's size and validity and the pixels it draws whole, anchored
 * and as a region. A name with no resource gives an invalid image that draws nothing.
 */
package velsato.graphics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static velsato.graphics.XDisplayTest.GREEN;
import static velsato.graphics.XDisplayTest.RED;
import static velsato.graphics.XDisplayTest.WHITE;

import java.io.File;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ResourceImageTest {

    private static final File ARCHIVE = new File(System.getProperty("device.dir"), "archives/9");
    private static final File PNG = new File(ARCHIVE, "resource-image-test.png");

    private final XDisplay display = XDisplayTest.cleared();

    /**
     * The folder is deleted after its PNG because File.delete fails on a folder that still holds
     * files.
     */
    @AfterEach
    void remove() {
        PNG.delete();
        ARCHIVE.delete();
    }

    @Test
    void imageHasItsSizeAndDrawsItsPixels() throws Exception {
        ARCHIVE.mkdirs();
        java.awt.image.BufferedImage png = new java.awt.image.BufferedImage(3, 2,
                java.awt.image.BufferedImage.TYPE_INT_ARGB);
        // Rows are filled left to right with a scan size of 3, so only pixel (2,1) is red.
        png.setRGB(0, 0, 3, 2, new int[] {GREEN, GREEN, GREEN, GREEN, GREEN, RED}, 0, 3);
        ImageIO.write(png, "png", PNG);
        ResourceImage image = new ResourceImage(PNG.getName());
        assertEquals(3, image.getWidth());
        assertEquals(2, image.getHeight());
        assertTrue(image.isValid());

        image.draw(display, 10, 10);
        assertEquals(GREEN, display.getPixel(10, 10));
        assertEquals(RED, display.getPixel(12, 11));
        assertEquals(WHITE, display.getPixel(13, 11));

        // With right and bottom anchors, (20,10) lies just past the bottom-right corner, so the
        // image covers (17,8) to (19,9).
        image.draw(display, 20, 10, XGraphics.ANCHOR_RIGHT | XGraphics.ANCHOR_BOTTOM);
        assertEquals(WHITE, display.getPixel(16, 8));
        assertEquals(GREEN, display.getPixel(17, 8));
        assertEquals(RED, display.getPixel(19, 9));
        assertEquals(WHITE, display.getPixel(20, 10));

        // The 1 by 1 region from source (2,1) copies only the red pixel.
        image.draw(display, 30, 10, 1, 1, 2, 1);
        assertEquals(RED, display.getPixel(30, 10));
        assertEquals(WHITE, display.getPixel(31, 10));
        assertEquals(WHITE, display.getPixel(30, 11));
    }

    @Test
    void missingResourceGivesAnInvalidImageThatDrawsNothing() {
        ResourceImage image = new ResourceImage("no-such-image.png");
        assertFalse(image.isValid());
        image.draw(display, 0, 0);
        image.draw(display, 0, 0, XGraphics.ANCHOR_LEFT | XGraphics.ANCHOR_TOP);
        assertEquals(WHITE, display.getPixel(0, 0));
        assertEquals(WHITE, display.getPixel(100, 100));
    }
}
