package velsato.io;

/**
 * This interface defines standard properties of display devices like
 * color etc. and methods to draw primitives like lines and rectangles
 */
public interface Graphics {

	// Constants
	/**
	 * The raster operation value for draw operations.
	 * @see #setDrawMode
	 */
	int NORMAL = 0;
	/**
	 * Values 0 to 4 equal XGraphics DRAWMODE_NORMAL through DRAWMODE_INVERSE, so either set can be
	 * passed to setDrawMode. XGraphics adds DRAWMODE_MASK (8).
	 */
	int AND = 1;
	int OR = 2;
	int XOR = 3;
	int INVERSE = 4;

	// Methods

	/**
	 * General methods for setting a color and mode for the drawing operations.
	 */
	public void setColor(int color);

	public void setBackground(int color);

	public void setDrawMode(int drawMode);

	public int getDrawMode();

	// ****************************************************************** Primitives
	public void setPixel(int x, int y);

	public int getPixel(int x, int y);

	public void drawLine(int x1, int y1, int x2, int y2);

	public void drawRect(int x, int y, int width, int height);

	/**
	 * Basic drawing functions.
	 */
	public void fillRect(int x, int y, int width, int height);

	public void clearRect(int x, int y, int width, int height);

	/**
	 * In AbstractGraphics a null imageObject fills the rectangle instead.
	 */
	public void drawImage(Object imageObject, int x, int y);

	public void drawImage(Object imageObject, int x, int y, int region_width, int region_height, int source_x, int source_y);

	public void setFont(Object font);

	public int getFontHeight();

	public int drawString(String str, int x, int y);

	public int drawString(String str, int x, int y, int width, int height, int source_x, int source_y);

	public int getTextWidth(String str);

	public int drawChar(char ch, int x, int y);

}
