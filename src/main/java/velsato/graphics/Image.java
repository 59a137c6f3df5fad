package velsato.graphics;

import velsato.io.Drawable;

/**
 * Common interface for drawable images such as bitmaps.
 */
public interface Image extends Drawable {

	/**
	 * A ResourceImage whose resource failed to load reports 0 for both sizes, and isValid then
	 * returns false.
	 */
	int getWidth();
	int getHeight();

	/**
	 * Returns whether this image contains valid data and thus can be drawn.
	 */
	boolean isValid();

	/**
	 * Draws the entire image to destination at coordinates dest_x, dest_y
	 * using the given anchor.
	 */
	void draw(XGraphics destinationImage, int dest_x, int dest_y, int anchor);
	
}
