package velsato.graphics;

/**
 * A colour, kept as an ARGB int.
 */
public class Color {

	/**
	 * The colour as an ARGB int.
	 */
	private int m_rgb;

	/**
	 * Constructor from an ARGB int.
	 */
	public Color(final int rgb) {
		// Stored unchanged; alpha is the top byte, as in the tests' opaque 0xFFFF0000.
		m_rgb = rgb;
	}

	/**
	 * Returns the colour as an ARGB int.
	 */
	public int getRGB() {
		return m_rgb;
	}

}
