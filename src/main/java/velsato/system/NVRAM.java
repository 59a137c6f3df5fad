package velsato.system;

import java.io.IOException;

/**
 * The NVRAM class gives access to the non-volatile memory of the device.
 */
public class NVRAM {

    /**
	 * The maximal size in bytes of the nvram.
	 */
	public static final int MAX_NVRAM_SIZE = 128;

    /**
     * Make constructor private such that no instances of this class can be created.
     * 
     */
	private NVRAM() {
	}

	/**
	 * Load the content of the non-volatile memory location. 
	 * 
	 * @return the content of the non-volatile memory location.
	 * @throws IOException if an error occurred while reading the non-volatile memory location.
	 */
	public static native byte[] loadBytes() throws IOException;
	
	/**
	 * Stores the byte array with a length of max. MAX_NVRAM_SIZE
	 * 
	 * @param bytes the byte array with a length of max. MAX_NVRAM_SIZE.
	 * @throws IOException if an error occurred while writing the non-volatile memory location.
	 */
	public static native void storeBytes(byte[] bytes) throws IOException;
}
