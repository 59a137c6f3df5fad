package velsato.io;

/**
 * Generic interface common to pointing devices such as touchscreens.
 */
public interface IPointingDevice {

	// Public Methods

	/**
	 * Returns whether the pointing device is currently pressed.
	 */
	boolean isPressed();

	/**
	 * Get current x-position of the pointer.
	 */
	int getX();

	/**
	 * Get current y-position of the pointer.
	 */
	int getY();
	
	/**
	 * Recalibrates the pointing device from the given raw and screen
	 * coordinates.
	 */
	void calibrate(int iXT, int iYT, int iXB, int iYB, int iWidth, int iHeight, int iX, int iY);
	
	/**
	 * Raw counterparts of getX and getY, matching the raw coordinates taken by calibrate.
	 */
	int getRawX();
	
	int getRawY();
}
