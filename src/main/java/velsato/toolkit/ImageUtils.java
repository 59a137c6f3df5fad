package velsato.toolkit;

import java.io.IOException;

import velsato.io.Resource;

/**
 * Helpers for images kept in resources. Image resources are PNG files.
 */
public class ImageUtils {

	/**
	 * Offset of the width in a PNG file: the first field of the IHDR chunk.
	 * The height follows it.
	 */
	private static final int WIDTH_OFFSET = 16;

	/**
	 * Only static helpers, so no instances are made.
	 */
	private ImageUtils() {
	}

	/**
	 * Returns the width of the PNG image in the resource, 0 when it can't be read.
	 */
	public static int getWidth(final Resource image) {
		return readHeader(image, WIDTH_OFFSET);
	}

	/**
	 * Returns the height of the PNG image in the resource, 0 when it can't be read.
	 */
	public static int getHeight(final Resource image) {
		// The height is the 4 bytes right after the width.
		return readHeader(image, WIDTH_OFFSET + 4);
	}

	/**
	 * Reads the big-endian int at the offset of the PNG header; the read
	 * position of the resource is left where it was.
	 */
	private static int readHeader(final Resource image, final int offset) {
		if (image == null) {
			return 0;
		}
		// 24 bytes: 8 of signature, 4 of IHDR length, 4 of IHDR type, then width and height.
		final byte[] header = new byte[WIDTH_OFFSET + 8];
		int count;
		try {
			// Relative seek by 0 moves nothing and returns the current position.
			final int position = image.seek(0, false);
			image.seek(0, true);
			// Fewer than 24 bytes means the data is too short and is rejected below.
			count = image.read(header, 0, header.length);
			// Restores the position so a caller reading the resource keeps its place.
			image.seek(position, true);
		} catch (IOException e) {
			// A failed seek or read gives 0, like a missing image.
			return 0;
		}
		// A PNG file starts with 0x89 'P' 'N' 'G'.
		if (count < header.length || header[1] != 'P' || header[2] != 'N' || header[3] != 'G') {
			return 0;
		}
		// Big-endian: bytes 00 00 01 40 give 320.
		return ((header[offset] & 0xFF) << 24) | ((header[offset + 1] & 0xFF) << 16)
				| ((header[offset + 2] & 0xFF) << 8) | (header[offset + 3] & 0xFF);
	}

}
