package velsato.graphics;

import java.io.IOException;

import velsato.io.Graphics;
import velsato.io.Resource;
import velsato.toolkit.ImageUtils;

/**
 * Resource-based images. Can only be readonly.
 */
public class ResourceImage implements Image {

	/**
	 * The image resource backing this class
	 */
	private Resource data;

	/**
	 * The image's width;
	 */
	private int width;

	/**
	 * The image's height;
	 */
	private int height;

	/**
	 * Constructor.
	 */
	public ResourceImage(final Resource data) {
		this.data = data;
		// The size is read from the resource once here and cached in the fields.
		updateImageSize();
	}

	/**
	 * Constructor.
	 */
	public ResourceImage(final String name) {
		try {
			data = new Resource(name);
			updateImageSize();
		} catch (IOException e) {
			// A missing resource is not reported to the caller. The image ends up with no data and
			// zero size, so isValid returns false and every draw method does nothing.
			data = null;
			width = 0;
			height = 0;
		}
	}

	/**
	 * Updates the image's size property by retrieving the data-size from the resource.
	 */
	private void updateImageSize() {
		width = ImageUtils.getWidth(data);
		height = ImageUtils.getHeight(data);
	}

	/**
	 * Gets the image's resource
	 */
	public Resource getData() {
		return data;
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	public boolean isValid() {
		// Both sides must be positive, so a zero-width or zero-height image counts as invalid.
		return (width > 0) && (height > 0);
	}

	public void draw(final Graphics destinationImage, final int dest_x, final int dest_y) {
    if (data != null) {
			destinationImage.drawImage(data, dest_x, dest_y);
    }
	}

	public void draw(final Graphics destinationImage, final int dest_x, final int dest_y, final int region_width,
								final int region_height, final int src_x, final int src_y) {
    if (data != null) {
			destinationImage.drawImage(data, dest_x, dest_y, region_width, region_height, src_x, src_y);
    }
	}

	public void draw(final XGraphics destinationImage, final int dest_x, final int dest_y, final int anchor) {
    if (data != null) {
			destinationImage.drawImage(data, dest_x, dest_y, anchor);
		}
	}
	
}
