/*
 * Stand-in for the device's off-screen images (velsato.graphics.BufferedImage natives): each has an
 * in-memory ARGB image of its size, transparent at first, that its BufferGraphics draw on.
 */
package device.graphics;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class BufferedImage {

    private static final Map<velsato.graphics.BufferedImage, java.awt.image.BufferedImage> IMAGES =
            Collections.synchronizedMap(new WeakHashMap<>());

    private BufferedImage() {
    }

    public static void initBufferedImage(velsato.graphics.BufferedImage self, int width, int height) {
        IMAGES.put(self, new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_ARGB));
    }

    public static void finalize(velsato.graphics.BufferedImage self) {
        IMAGES.remove(self);
    }

    /** The image of a library BufferedImage. */
    static java.awt.image.BufferedImage image(velsato.graphics.BufferedImage self) {
        java.awt.image.BufferedImage image = IMAGES.get(self);
        if (image == null) {
            throw new IllegalStateException("buffered image not initialised");
        }
        return image;
    }
}
