/*
 * Tests drawing on the simulated display and holds helpers that other graphics tests share:
 * colours as ARGB ints, and cleared(), which gives a white display that draws in red. The checks
 * cover filled and outlined shapes, text placement, XOR mode, cloned graphics state and regions
 * with negative source offsets. After drawing, the screen is read back from display.png in the
 * device folder.
 */
package velsato.graphics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import velsato.io.Graphics;

class XDisplayTest {

    /**
     * These are fully opaque ARGB values, compared directly with what getPixel returns.
     */
    static final int WHITE = 0xFFFFFFFF;
    static final int RED = 0xFFFF0000;
    static final int GREEN = 0xFF00FF00;

    private final XDisplay display = cleared();

    /** A display on a white screen, drawing in red. */
    static XDisplay cleared() {
        XDisplay display = new XDisplay();
        display.setBackground(WHITE);
        display.clearDisplay();
        display.setColor(RED);
        return display;
    }

    @Test
    void drawsRectangleLineAndTextOnTheScreen() throws Exception {
        // The 4 by 3 rectangle covers x 10 to 13 and y 10 to 12, so (14,12) and (13,13) lie just
        // outside it.
        display.fillRect(10, 10, 4, 3);
        display.drawLine(20, 10, 23, 10);
        int width = display.drawString("Hi", 30, 10);
        assertEquals(RED, display.getPixel(13, 12));
        assertEquals(WHITE, display.getPixel(14, 12));
        assertEquals(WHITE, display.getPixel(13, 13));
        assertEquals(RED, display.getPixel(23, 10));
        assertEquals(WHITE, display.getPixel(24, 10));
        assertEquals(display.getTextWidth("Hi"), width);
        // the text lies below y, within one font height
        int inside = 0;
        // The scan reaches two pixels past the text box on each side, so any red pixel outside the
        // box fails the test, while red pixels inside it are counted.
        for (int x = 28; x < 32 + width; x++) {
            for (int y = 8; y < 12 + display.getFontHeight(); y++) {
                boolean inBox = x >= 30 && x < 30 + width && y >= 10 && y < 10 + display.getFontHeight();
                if (display.getPixel(x, y) == RED) {
                    assertTrue(inBox, x + "," + y);
                    inside++;
                }
            }
        }
        assertTrue(inside > 0);
        java.awt.image.BufferedImage screen = ImageIO.read(new File(System.getProperty("device.dir"), "display.png"));
        assertEquals(RED, screen.getRGB(13, 12));
    }

    @Test
    void rectangleDrawnTwiceInXorModeLeavesTheBackground() {
        display.setDrawMode(Graphics.XOR);
        // In XOR mode the 4 by 3 outline flips only columns 10 and 13 and rows 10 and 12, and
        // drawing it again flips them back to white.
        display.drawRect(10, 10, 4, 3);
        for (int x = 10; x < 14; x++) {
            for (int y = 10; y < 13; y++) {
                boolean frame = x == 10 || x == 13 || y == 10 || y == 12;
                assertEquals(frame ? RED : WHITE, display.getPixel(x, y), x + "," + y);
            }
        }
        display.drawRect(10, 10, 4, 3);
        for (int x = 9; x < 15; x++) {
            for (int y = 9; y < 14; y++) {
                assertEquals(WHITE, display.getPixel(x, y), x + "," + y);
            }
        }
    }

    @Test
    void cloneKeepsColourClipAndDrawMode() {
        display.setClip(10, 10, 2, 2);
        display.setDrawMode(Graphics.XOR);
        // The clone keeps the 2 by 2 clip and XOR mode, so a 20 by 20 fill turns only (10,10) to
        // (11,11) red, and a second fill turns them white again.
        XGraphics clone = display.cloneXGraphics();
        clone.fillRect(0, 0, 20, 20);
        assertEquals(RED, display.getPixel(10, 10));
        assertEquals(RED, display.getPixel(11, 11));
        assertEquals(WHITE, display.getPixel(9, 10));
        assertEquals(WHITE, display.getPixel(12, 11));
        clone.fillRect(0, 0, 20, 20);
        assertEquals(WHITE, display.getPixel(10, 10));
    }

    @Test
    void regionWithNegativeSourceOffsetIsShiftedAndNarrowed() {
        // a null image fills the region
        display.drawImage(null, 5, 20, 10, 3, -3, -1);
        assertEquals(WHITE, display.getPixel(7, 21));
        assertEquals(WHITE, display.getPixel(8, 20));
        assertEquals(RED, display.getPixel(8, 21));
        assertEquals(RED, display.getPixel(14, 22));
        assertEquals(WHITE, display.getPixel(15, 22));
        assertEquals(WHITE, display.getPixel(14, 23));
        // no width left: nothing drawn
        display.drawImage(null, 5, 30, 2, 3, -3, 0);
        assertEquals(WHITE, display.getPixel(8, 30));
        assertEquals(WHITE, display.getPixel(100, 31));
    }
}
