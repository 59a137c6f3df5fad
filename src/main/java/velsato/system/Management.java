package velsato.system;

/**
 * 
 * The Management class contains low-level functions called only by privileged user
 * programs.
 * 
 */
public class Management {

	/* Virtual machine specific methods */

	/**
	 * Powers down the device immediately with the option to select which 
	 * devices should be powered off.
	 * @param mode flags which specify for every device in the system
	 * 				whether it has to be powered off or not. 
	 */
	public static native void powerOff(int mode);
	
	/**
	 * This will power off all devices.
	 */
	public static void powerOff() {
		// All 32 bits set, so every device flag in the mask is selected. As an int this literal
		// equals -1.
		powerOff(0xffffffff);
	}

	/**
	 * Turns the persistance of loaded classes on or off.
	 */
	public static native void setClassPersistence(boolean state);

	/**
	 * Immediately forces a garbage collection and waits for its completion.
	 */
	public static native void gc();

	/**
	 * Stops the VM immediately without doing any internal state safeguards.
	 */
	public static native void halt();

	/**
	 * Resets the device.
	 * 
	 * @param safeguard whether or not the state should be safeguarded before doing the
	 *            reset.
	 */
	public static native void reboot(boolean safeguard);

	/**
	 * Retrieves the current system time in milliseconds since last Power-On
	 * Reset.
	 * 
	 * @return the system time in milliseconds as a short value.
	 */
	public static native short currentTimeMillis();

	/**
	 * Finds the key for a system property. The key after the given key in the
	 * list of system properties stored in the system.
	 * 
	 * @param key the key for which the next key is requested. If key is null,
	 *            the first key in the set of system properties is returned.
	 * @return the next key in the set of system properties or null if no more
	 *         elements exist.
	 */
	public static native String nextKey(String key);

	/**
	 * Determines the system property with the specified key.
	 * <p>
	 * @param key the system property to be searched.
	 * @return the property value. If there is no property with the key 'key'
	 *         null will be returned.
	 */
	public static native String getProperty(String key);

	/**
	 * Sets the system property indicated by the specified key. If the key is
	 * already set it is overwritten.
	 * 
	 * @param key the name of the system property to be set.
	 * @param value the value of the system property.
	 * @return true if the property was set.
	 */
	public static native boolean setProperty(String key, String value);

	/**
	 * Writes all current system properties into a file on the flash.
	 */
	public static native void saveProperties();
	
	/**
	 * Copies len elements from src, starting at srcoffset, to dst, starting at dstoffset.
	 */
	public static native void arraycopy (Object src, int srcoffset,
		                                 Object dst, int dstoffset,
		                                 int len);
	
}
