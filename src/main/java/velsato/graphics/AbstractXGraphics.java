/*
 * Adds Color-object setters, color swapping, font tracking and anchored image drawing to the base
 * graphics class, with clipping, translation and shape primitives left to native code. Every
 * drawImage overload sends a BufferedImage to a private native blit and any other object to the
 * base class's type dispatch. The font is kept in a field because the base class only forwards it
 * to native code and has no getter. setFont and the drawImage overloads are synchronized on the
 * instance.
 */
package velsato.graphics;

import velsato.io.AbstractGraphics;
import velsato.io.Resource;
import velsato.toolkit.ImageUtils;

/**
 * This abstract class defines new specific functions like setting the color.
 */
abstract class AbstractXGraphics extends AbstractGraphics implements XGraphics {

	/**
	 * Last font passed to setFont, null until then; getFont answers from this field alone.
	 */
	private Object m_font;

	// Constructors
	/**
	 * Hide constructor
	 */
	AbstractXGraphics() {
	}

	// Methods
	public void setColor(final Color color) {
		// A null Color is ignored, so the current color stays as it was.
		if (color != null) {
			 setColor(color.getRGB());
		}
	}

	public native int getColor();

	public void setBackground(final Color color) {
		if (color != null) {
			setBackground(color.getRGB());
		}
	}

	public native int getBackground();

	public void swapColors() {
		// The foreground must be read before setColor overwrites it; with color 1 and background
		// 0, the result is color 0 and background 1.
		final int color = getColor();
		setColor(getBackground());
		setBackground(color);
	}

	/**
	 * Sets the font of the device and remembers it so that it can be
	 * returned by getFont().
	 *
	 * @param font An Object defining the font to use.
	 */
	public synchronized void setFont(final Object font) {
		// Stored before the native call so that getFont returns what was requested.
		m_font = font;
		super.setFont(font);
	}

	public Object getFont() {
		return m_font;
	}

	public native void translate(int x, int y);

	public native boolean clipRect(int x, int y, int width, int height);

	public native void setClip(int x, int y, int width, int height);

	public native int getTranslateX();

	public native int getTranslateY();

	public native int getClipX();

	public native int getClipY();

	public native int getClipWidth();

	public native int getClipHeight();

	public native boolean isOverlapping(int source_x, int source_y, int source_width, int source_height);

	public native boolean isClipRectEmpty();

	public native void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight);

	public native void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight);

	public native void drawOval(int x, int y, int width, int height);

	public native void fillOval(int x, int y, int width, int height);

	public synchronized void drawImage(final Object image, final int x, final int y) {
		if ((null != image) && (image instanceof BufferedImage)) {
			// Draw buffered image with no explicit region (-1, -1)
			drawBufferedImage((BufferedImage) image, x, y, -1, -1, 0, 0, 
										 ANCHOR_LEFT | ANCHOR_TOP);
		}
		else {
			// Null, Resource, String, String[] and any other Drawable are dispatched by the base
			// class.
			super.drawImage(image, x, y);
		}
	}

	public synchronized void drawImage(final Object image, final int x, final int y, final int width,
												final int height, final int source_x, final int source_y) {
		if ((null != image) && (image instanceof BufferedImage)) {
			// Draw buffered image
			drawBufferedImage((BufferedImage) image, x, y, width, height, source_x, source_y,
										 ANCHOR_LEFT | ANCHOR_TOP);
		}
		else {
			super.drawImage(image, x, y, width, height, source_x, source_y);
		}
	}

	public native void setStrokeMode(int strokemode);

	public native int getStrokeMode();

	public native void drawArc(int x, int y, int width, int height, int a_0, int a_1);

	public native void fillArc(int x, int y, int width, int height, int a_0, int a_1);

	public native void drawPolygon(int[] x_points, int[] y_points, int nPoints);

	public native void drawPolyline(int[] x_points, int[] y_points, int nPoints);

	public native void fillPolygon(int[] x_points, int[] y_points, int nPoints);

	public native int drawChar(char ch, int x, int y, int anchor);

	public native void drawString(String str, int x, int y, int anchor);

	public synchronized void drawImage(Object image, int x, int y, int anchor) {
		if ((null != image) && (image instanceof BufferedImage)) {
			// For a BufferedImage the anchor bits go unchanged to the native blit; for other types
			// the anchor is resolved in Java below.
			drawBufferedImage((BufferedImage) image, x, y, -1, -1, 0, 0, anchor);
		}
		else {
			// Placed by the anchor bits from its size: an Image's own, that of the PNG in a Resource, else 0
			final int width = (image instanceof Image) ? ((Image) image).getWidth()
					: (image instanceof Resource) ? ImageUtils.getWidth((Resource) image) : 0;
			final int height = (image instanceof Image) ? ((Image) image).getHeight()
					: (image instanceof Resource) ? ImageUtils.getHeight((Resource) image) : 0;
			// HCENTER wins over RIGHT and VCENTER over BOTTOM, while TOP, LEFT and BASELINE cause
			// no shift; a 40x20 image at (100, 50) with HCENTER|BOTTOM is drawn at (80, 30). The
			// call goes through the three-argument overload above, so the anchor has already been
			// applied.
			drawImage(image, x - (((anchor & ANCHOR_HCENTER) != 0) ? width / 2 : ((anchor & ANCHOR_RIGHT) != 0) ? width : 0),
								y - (((anchor & ANCHOR_VCENTER) != 0) ? height / 2 : ((anchor & ANCHOR_BOTTOM) != 0) ? height : 0));
		}
	}

	public native void copyArea(int x0, int y0, int width, int height, int x1, int y1);
	
	/**
	 * Callers pass -1 for width and height when the whole image is drawn from source (0, 0).
	 */
	private native void drawBufferedImage(BufferedImage bufImg, int x, int y,
													  int width, int height, int src_x, int src_y, int anchor);

}
