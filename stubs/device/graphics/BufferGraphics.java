/*
 * Stand-in for the device's off-screen drawing (velsato.graphics.BufferGraphics natives): each
 * BufferGraphics draws on the in-memory image of its BufferedImage.
 */
package device.graphics;

import device.io.Canvas;

public final class BufferGraphics {

    private BufferGraphics() {
    }

    public static void initBufferGraphics(velsato.graphics.BufferGraphics self, velsato.graphics.BufferedImage bufImg) {
        Canvas.attach(self, BufferedImage.image(bufImg));
    }

    public static void finalize(velsato.graphics.BufferGraphics self) {
        Canvas.detach(self);
    }
}
