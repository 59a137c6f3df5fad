package velsato.graphics;

import velsato.io.Graphics;

/**
 * Offscreen image that can be drawn on through its graphics object.
 */
public class BufferedImage implements Image {

	/**
	 * The height of the bitmap
	 */
	private int height;

	/**
	 * The width of the bitmap
	 */
	private int width;

	/**
	 * Constructor.
	 */
	public BufferedImage(final int width, final int height) {
		this.width = width;
		this.height = height;
		// Size fields are set before the native image is created. Width and height are stored as
		// given, with no range check.
		initBufferedImage(width, height);
	}

	/**
	 * Initializes the native image of the given size.
	 */
	private native void initBufferedImage(int width, int height);

	/**
	 * Returns a graphics object that can be used for drawing on the image.
	 */
	public XGraphics getGraphics() {
		// Each call returns a new graphics object with its own state, so settings made on one are
		// not seen by another.
		return new BufferGraphics(this);
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	public boolean isValid() {
		 return (this != null);
	}

	public void draw(final Graphics destination, final int dest_x, final int dest_y) {
		// Drawing is left to the destination. AbstractXGraphics destinations pass this image to
		// their native buffered-image routine.
		destination.drawImage(this, dest_x, dest_y);
	}

	public void draw(final Graphics destination, final int dest_x, final int dest_y, final int region_width,
								final int region_height, final int src_x, final int src_y) {
		destination.drawImage(this, dest_x, dest_y, region_width, region_height, src_x, src_y);
	}

	/**
	 * Draws this image on the given graphics using the given anchor.
	 */
	public void draw(final XGraphics destinationImage, final int dest_x, final int dest_y, final int anchor) {
			destinationImage.drawImage(this, dest_x, dest_y, anchor);
	}
	
	protected native void finalize();
	
}
