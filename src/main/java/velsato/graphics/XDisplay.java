package velsato.graphics;

/**
 * This class contains the functions necessary for processing display data.
 */
public class XDisplay extends AbstractXGraphics {

	// Constructors
	public XDisplay() {
		initXDisplay();
	}

	// Methods
	/**
	 * Initializes the native display.
	 */
	private native void initXDisplay();

	public synchronized XGraphics cloneXGraphics() {
		// Each clone creates and initialises a new native display, then copies color, background,
		// font, clip, translation and draw mode from this one. Synchronized so the copied state is
		// read under this object's lock.
		final XDisplay display = new XDisplay();
		display.setColor(getColor());
		display.setBackground(getBackground());
		display.setFont(getFont());
		display.setClip(getClipX(), getClipY(), getClipWidth(), getClipHeight());
		display.translate(getTranslateX(), getTranslateY());
		display.setDrawMode(getDrawMode());
		return display;
	}

	/**
	 * Brightness of the display ranges from MIN_BRIGHTNESS (darkest state) to
	 * MAX_BRIGHTNESS (brightest state).
	 */
	public native void setBrightness(int brightness);

	/**
	 * Values range from MIN_BRIGHTNESS (0) to MAX_BRIGHTNESS (255).
	 */
	public native int getBrightness();

	/**
	 * Contrast of the display ranges from MIN_CONTRAST (lowest contrast) to
	 * MAX_CONTRAST (highest contrast).
	 */
	public native void setContrast(int contrast);

	/**
	 * Values range from MIN_CONTRAST (0) to MAX_CONTRAST (255).
	 */
	public native int getContrast();

	protected native void finalize();

}
