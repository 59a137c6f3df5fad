package velsato.io;

/**
 * Class controlling the buzzer of the device.
 */
public class Buzzer implements SoundDevice {

	// Public Methods

	/**
	 * Turn buzzer on.
	 */
	public native void on(int frequency);

	/**
	 * Turn buzzer off.
	 */
	public native void off();

	/**
	 * Beep with frequency for duration.
	 */
	public synchronized native void on(int frequency, int duration);

}
