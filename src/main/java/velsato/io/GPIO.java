package velsato.io;

/**
 * Class for controlling general purpose I/O pins.
 */
public class GPIO {
    
    // The channels

    /**
     * Pin for Boot Control
     */
    public static final int CHANNEL_RS422_BOOTCTL = 0;

    /**
     * Pin for Reset Control
     */
    public static final int CHANNEL_RS422_RESETCTL = 1;

    /**
     * Value specifying on/high pin state
     */
    public static final boolean HIGH = true;

    /**
     * Value specifying off/low pin state
     */
    public static final boolean LOW = false;

    // The modes

    /**
     * Value specifying floating pin mode
     */
    public static final int FLOATING = 0;

    /**
     * Value specifying openDrain_low pin mode
     */
    public static final int OPENDRAIN_LOW = 2;

    /**
     * Value specifying openDrain_high pin mode
     */
    public static final int OPENDRAIN_HIGH = 3;

    /**
     * Value specifying openDrain pin mode
     */
    public static final int OPENDRAIN = OPENDRAIN_LOW;

    /**
     * Value specifying pullUp pin mode
     */
    public static final int PULLUP = 4;

    /**
     * Value specifying pushPull_low pin mode
     */
    public static final int PUSHPULL_LOW = 6;

    /**
     * Value specifying pushPull_high pin mode
     */
    public static final int PUSHPULL_HIGH = 7;

    /**
     * Value specifying pushPull pin mode
     */
    public static final int PUSHPULL = PUSHPULL_LOW;

    /**
     * Everything is static, so no instance is needed. OPENDRAIN and PUSHPULL are aliases of
     * OPENDRAIN_LOW (2) and PUSHPULL_LOW (6). Each _HIGH mode is its _LOW value plus one, and no
     * mode has the value 1 or 5. The channels are 0 (boot control) and 1 (reset control). HIGH and
     * LOW are plain booleans, true and false.
     */
    private GPIO()
    {
    	// This class is never instantiated.
    }
    
    /**
     * Sets a GPIO channel to the specified state.
     * @param channel The channel number to set
     * @param state The state to set the channel: HIGH or LOW
     */
    public static native void setState(int channel, boolean state);

    /**
     * Gets the current state of a GPIO channel
     * @param channel The channel number to read from
     * @return The state of the channel: HIGH or LOW
     */
    public static native boolean getState(int channel);

    /**
     * Sets the mode of a GPIO channel.
     * @param channel The channel number to set
     * @param mode The mode to set the channel: push-pull, open drain, pull-up or floating.
     * @see #getMode
     * @see #setState
     */
    public static native void setMode(int channel, int mode);

    /**
     * Returns the mode of a GPIO channel.
     * @param channel The channel number to read from
     * @return The mode the channel is set to
     * @see #setMode
     */
    public static native int getMode(int channel);
		
}
