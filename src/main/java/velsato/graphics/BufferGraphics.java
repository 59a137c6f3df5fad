package velsato.graphics;

/**
 * Offscreen Rendering.
 */
public class BufferGraphics extends AbstractXGraphics {

	/**
	 * The image this graphics object draws on.
	 */
	private BufferedImage bufferedImage;

	/**
	 * All instances of this class must be created with a passed in image.
	 */
	protected BufferGraphics(final BufferedImage bufImg) {
		bufferedImage = bufImg;
		initBufferGraphics(bufferedImage);
	}

	private native void initBufferGraphics(BufferedImage bufImg);

	public XGraphics cloneXGraphics() {
		// The clone draws on the same image. Clip, colors and draw mode are copied, but font and
		// translation start from the defaults of a new object.
		final BufferGraphics graphics = new BufferGraphics(bufferedImage);
		graphics.setClip(getClipX(), getClipY(), getClipWidth(), getClipHeight());
		graphics.setBackground(getBackground());
		graphics.setColor(getColor());
		graphics.setDrawMode(getDrawMode());
		return graphics;
	}

	protected native void finalize();

}
