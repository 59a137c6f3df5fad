package velsato.io;

/**
 * This class defines standard properties of display devices like color
 * etc. and provides some default implementations of methods to draw
 * primitives like lines and rectangles
 */
public abstract class AbstractGraphics implements Graphics {

	/**
	 * Denotes the system font object. This font may be set by setFont
	 *
	 */
	public static final String SYSTEMFONT = null;

	/**
	 * Constants denoting display control mode.
	 *
	 */
	public static final int OFF = 0;
	/**
	 * Display modes for setDisplayMode. No constant has the value 2.
	 */
	public static final int ON = 1;
	public static final int NEGATIVE = 3;

	// ***********************************************************************
	// General Primitives
	// ***********************************************************************

	public native void setColor(int color);

	public native void setBackground(int color);

	/**
	 * Method to define the raster operation for all drawing operations.
	 */
	public native void setDrawMode(int drawMode);

	/**
	 * Draw mode values are Graphics.NORMAL through INVERSE (0 to 4).
	 */
	public native int getDrawMode();

	/**
	 * Default method for drawing a rectangle of the given width and height
	 * starting in the upper left corner (x,y).
	 */
	public synchronized void drawRect(int x, int y, int width, int height) {
		// Draw the four edges
		drawLine(x, y, x + width - 2, y); // Top
		// Each edge stops one pixel short of the next, so every corner pixel is drawn exactly
		// once. This matters in XOR mode, where a pixel drawn twice would cancel out. Example with
		// x=0, y=0, width=4, height=3: top (0,0)-(2,0), left (0,1)-(0,2), right (3,0)-(3,1),
		// bottom (1,2)-(3,2).
		drawLine(x, y + 1, x, y + height - 1); // Left
		drawLine(x + width - 1, y, x + width - 1, y + height - 2); // Right
		drawLine(x + 1, y + height - 1, x + width - 1, y + height - 1); // Bottom
	}

	/**
	 * Method for drawing a filled rectangle of the given width and height
	 * starting in the upper left corner (x,y).
	 */
	public synchronized native void fillRect(int x, int y, int width, int height);

	/**
	 * Standard method to clear a specified area.
	 */
	public synchronized native void clearRect(int x, int y, int width, int height);

	/**
	 * Basic method to print a graphical object on the display. A null object
	 * fills a rectangle, resources and strings are drawn directly and all other
	 * objects are treated as Drawable.
	 */
	public synchronized void drawImage(final Object image, final int x, final int y) {
		// Order matters: String[] is tested before String. Anything that is not null, a Resource
		// or a string is cast to Drawable, so other objects throw ClassCastException.
		if (image == null) {
			// Fill a rectangle
			fillRect(x, y, -1, -1);
		}

		else if (image instanceof Resource) {
			// Draw a resource data
			drawResource(((Resource) image), x, y, -1, -1, 0, 0);
		}

		// Check if the image is of type String[]
		else if (image instanceof String[]) {
			// Draw an UTF-8 string
			drawUtf8String((String[]) image, x, y, -1, -1, 0, 0);

		}

		// Check if the image is of type String
		else if (image instanceof String) {
			// Draw a string
			drawString((String) image, x, y, -1, -1, 0, 0);

		}

		// Catch all other instances
		else {
			((Drawable) image).draw(this, x, y);
		}

	}

	// **************************************************************************
	// Image-based Primitives
	// **************************************************************************

	/**
	 * Basic method to print a region of a graphical object on the display.
	 */
	public synchronized void drawImage(final Object image, int x, int y, int width, int height, int source_x,
												 int source_y) {
		// Return immediately if the requested region lies outside the displayed image
		// part
		// or if the width or height parameter is 0.
		if (source_x < 0) {
			// A negative source offset cuts off the left part of the region: the width shrinks and
			// the destination moves right by the same amount. Example: x=5, width=10, source_x=-3
			// gives x=8, width=7, source_x=0. If no width is left, nothing is drawn.
			width += source_x;
			if (width <= 0) {
				return;
			}
			x -= source_x;
			source_x = 0;
		}
		// Same adjustment in the vertical direction.
		if (source_y < 0) {
			height += source_y;
			if (height <= 0) {
				return;
			}
			y -= source_y;
			source_y = 0;
		}
		// Only an exact zero is rejected here. Other negative width or height values are passed on
		// unchanged.
		if ((width == 0) || (height == 0)) {
			return;
		}

		if (image == null) {
			// Fill a rectangle
			fillRect(x, y, width, height);
		}

		else if (image instanceof Resource) {
			// Draw a resource data
			drawResource(((Resource) image), x, y, width, height, source_x, source_y);
		}

		// Check if the image is of type String[]
		else if (image instanceof String[]) {
			// Draw an UTF-8 string
			drawUtf8String((String[]) image, x, y, width, height, source_x, source_y);

		}

		// Check if the image is of type String
		else if (image instanceof String) {
			// Draw a string
			drawString((String) image, x, y, width, height, source_x, source_y);

		}

		// Catch all other instances
		else {
			((Drawable) image).draw(this, x, y, width, height, source_x, source_y);
		}

	}

	// **************************************************************************
	// Display-specific Primitives
	// **************************************************************************

	/**
	 * Sets the power save mode of the display. One of the constants OFF or ON may
	 * be used.
	 */
	public native void setDisplayMode(int mode);

	/**
	 * Clears whole display.
	 */
	public native void clearDisplay();

	/**
	 * Sets the pixel the current position (x,y).
	 */
	public synchronized native void setPixel(int x, int y);

	/**
	 * Gets the pixel color of the passed position (x,y).
	 */
	public synchronized native int getPixel(int x, int y);

	// ************************************************************************
	// Line Drawing Primitives
	// ************************************************************************

	/**
	 * Draw line from (x1,y1) to (x2,y2).
	 */
	public synchronized native void drawLine(int x1, int y1, int x2, int y2);

	// ************************************************************************
	// Text-based Primitives
	// ************************************************************************

	/**
	 * Sets the current font.
	 */
	public synchronized native void setFont(Object font);

	/**
	 * Basic method for drawing 1 single character onto the display at (x,y).
	 */
	public native int drawChar(char ch, int x, int y);

	/**
	 * Draws a string at the position (x,y).
	 */
	public synchronized int drawString(String str, int x, int y) {
		// The -1, -1, 0, 0 arguments match those used for strings in the single-position
		// drawImage.
		return drawString(str, x, y, -1, -1, 0, 0);
	}

	/**
	 * Draws a string at the position (x,y) while specifying offset and width.
	 */
	public synchronized native int drawString(String str, int x, int y, int width, int height, int source_x, int source_y);

	/**
	 * Returns the width of the string in display coordinates.
	 */
	public synchronized native int getTextWidth(String str);

	/**
	 * Returns the height of the actual font.
	 */
	public native int getFontHeight();

	// ****************************************************************** Miscellaneous
	/**
	 * This method scrolls the drawing area by (dx,dy).
	 */
	public synchronized native void scroll(int dx, int dy);

	/**
	 * Draws a resource-based data onto the display.
	 */
	private native void drawResource(Resource data, int x, int y, int width, int height, int source_x, int source_y);

	/**
	 * Draws an UTF-8 string-based data onto the display.
	 */
	private native void drawUtf8String(String[] data, int x, int y, int width, int height, int source_x, int source_y);

}
