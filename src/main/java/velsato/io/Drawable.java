package velsato.io;

/**
 * An object that can draw itself on a Graphics.
 */
public interface Drawable {

	/**
	 * Draws the whole object to destination at coordinates x, y.
	 */
	void draw(Graphics destination, int x, int y);

	/**
	 * Draws the region of the object that starts at source_x, source_y to
	 * destination at coordinates x, y.
	 */
	void draw(Graphics destination, int x, int y, int width, int height, int source_x, int source_y);

}
