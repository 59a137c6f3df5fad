/*
 * Base graphics bound to the device display, initialized natively on construction.
 */
package velsato.io;

public class Display extends AbstractGraphics {

	public Display() {
		initDisplay();
	}

	private native void initDisplay();

	protected native void finalize();

}
