package velsato.graphics;

import velsato.io.Graphics;

/**
 * Generic interface for all kinds of graphics devices.
 */
public interface XGraphics extends Graphics {

	// ****************************************************************** Constants
	/**
	 * The raster operation value for draw operations.
	 *
	 * @see XGraphics#setDrawMode
	 */
	static final int DRAWMODE_NORMAL = 0;

	/**
	 * @see XGraphics#DRAWMODE_NORMAL
	 */
	static final int DRAWMODE_AND = 1;

	/**
	 * @see XGraphics#DRAWMODE_NORMAL
	 */
	static final int DRAWMODE_OR = 2;

	/**
	 * @see XGraphics#DRAWMODE_NORMAL
	 */
	static final int DRAWMODE_XOR = 3;

	/**
	 * @see XGraphics#DRAWMODE_NORMAL
	 */
	static final int DRAWMODE_INVERSE = 4;

	/**
	 * @see XGraphics#DRAWMODE_NORMAL
	 */
	static final int DRAWMODE_MASK = 8;

	/**
	 * These values are used to specify an anchor location.
	 *
	 */
	static final int ANCHOR_TOP = 16;
	/**
	 * Anchors are single bits combined with bitwise OR: one horizontal (LEFT 4, HCENTER 1, RIGHT
	 * 8) and one vertical (TOP 16, VCENTER 2, BOTTOM 32, BASELINE 64). Example: ANCHOR_LEFT |
	 * ANCHOR_TOP = 20, the value AbstractXGraphics uses for buffered images.
	 */
	static final int ANCHOR_BOTTOM = 32;
	static final int ANCHOR_VCENTER = 2;
	static final int ANCHOR_BASELINE = 64;
	static final int ANCHOR_LEFT = 4;
	static final int ANCHOR_RIGHT = 8;
	static final int ANCHOR_HCENTER = 1;

	/**
	 * Line stroke mode constants.
	 *
	 * @see XGraphics#setStrokeMode
	 */
	static final int STROKEMODE_SOLID = 0;
	/**
	 * Stroke mode values passed to setStrokeMode.
	 */
	static final int STROKEMODE_DOTTED = 1;

	/**
	 * Defines the minimum value for brightness.
	 *
	 * @see XDisplay#setBrightness
	 */
	public static final int MIN_BRIGHTNESS = 0;

	/**
	 * Defines the maximum value for brightness.
	 *
	 * @see XDisplay#setBrightness
	 */
	public static final int MAX_BRIGHTNESS = 255;

	/**
	 * Defines the minimum value for contrast.
	 *
	 * @see XDisplay#setContrast
	 */
	public static final int MIN_CONTRAST = 0;

	/**
	 * Defines the maximum value for contrast.
	 *
	 * @see XDisplay#setContrast
	 */
	public static final int MAX_CONTRAST = 255;

	// **************************************************************** Primitives
	/**
	 * Sets the line stroke mode, one of STROKEMODE_SOLID or STROKEMODE_DOTTED.
	 */
	public void setStrokeMode(int strokemode);

	public int getStrokeMode();

	/**
	 * Scrolls the drawable part of the device to the direction indicated by the
	 * offset (dx, dy).
	 */
	public void scroll(int dx, int dy);

	// ******************************************************** Line Drawing Primitiv
	public void drawArc(int x, int y, int width, int height, int a_0, int a_1);

	public void fillArc(int x, int y, int width, int height, int a_0, int a_1);

	// ************************************************** Rectangle-based Primitives
	public void drawRoundRect(int x, int y, int width, int height, int arcWidth,
										int arcHeight);

	public void fillRoundRect(int x, int y, int width, int height, int arcWidth,
										int arcHeight);

	// ******************************************************** Polygon Drawing Primitiv
	public void drawPolygon(int[] x_points, int[] y_points, int nPoints);

	public void drawPolyline(int[] x_points, int[] y_points, int nPoints);

	public void fillPolygon(int[] x_points, int[] y_points, int nPoints);

	// ******************************************************* Ellipse Drawing Primitiv
	/**
	 * Draws the ellipse inside the given rectangle x, y, width and height.
	 */
	public void drawOval(int x, int y, int width, int height);

	/**
	 * Draws a filled ellipse inside the given rectangle x, y, width and height.
	 */
	public void fillOval(int x, int y, int width, int height);

	// ****************************************************************** Text Methods
	/**
	 * These methods are used for setting display and text colors.
	 */
	public void setColor(int color);
	/**
	 * The AbstractXGraphics implementation ignores null and otherwise sets color.getRGB().
	 */
	public void setColor(Color color);

	public int getColor();

	/**
	 * Sets the background color.
	 */
	public void setBackground(int color);
	public void setBackground(Color color);

	public int getBackground();

	/**
	 * Exchanges the foreground and background colors.
	 */
	public void swapColors();

	/**
	 * Methods to write text onto the display.
	 */
	public int drawChar(char ch, int x, int y);
	/**
	 * The anchor takes a combination of the ANCHOR_* constants.
	 */
	public int drawChar(char ch, int x, int y, int anchor);

	public void drawString(String str, int x, int y, int anchor);

	/**
	 * Return currently used font.
	 */
	public Object getFont();

	/**
	 * Draws an imageObject onto the display.
	 */
	public void drawImage(Object imageObject, int x, int y, int anchor);

	// ****************************************************************** Clipping
	/**
	 * Defines a rectangular area by width and height beginning at (x,y) into
	 * which all draw operations are restricted.
	 */
	public void setClip(int x, int y, int width, int height);

	/**
	 * Intersects the current clip rectangle of the graphics object with the
	 * specified rectangle.
	 */
	public boolean clipRect(int x, int y, int width, int height);

	/**
	 * Clip rectangle as last set by setClip or narrowed by clipRect.
	 */
	public int getClipX();

	public int getClipY();

	public int getClipWidth();

	public int getClipHeight();

	/**
	 * Checks whether the given rectangle overlaps with the current object.
	 */
	public boolean isOverlapping(int x, int y, int width, int height);

	public boolean isClipRectEmpty();

	// *************************************************************** Miscellaneous
	/**
	 * This method copies a rectangular area (x0,y0,width,height) to the
	 * rectangular destination (x1,y1,width,height).
	 */
	public void copyArea(int x0, int y0, int width, int height, int x1, int y1);

	/**
	 * This method translates the absolute coordinates (0,0) by (x,y).
	 */
	public void translate(int x, int y);

	/**
	 * Return the translated coordinates.
	 */
	public int getTranslateX();

	public int getTranslateY();

	/**
	 * Returns a new graphics object carrying a copy of the drawing state. Which fields are copied
	 * depends on the implementing class.
	 */
	public XGraphics cloneXGraphics();

}
