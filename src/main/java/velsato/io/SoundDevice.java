package velsato.io;

/**
 * This interface defines some basic methods expected from
 * all kind of sound devices.
 */
public interface SoundDevice
{
    /**
     * Switches the sound device on with the given frequency.
     * How the device is switched off depends on the implementation.
     */
    public abstract void on(int freq);

    /**
     * Switches the sound device off.
     */
    public abstract void off();

    /**
     * Turns on the device at the specified frequency for the
     * given amount of time.
     */
    public abstract void on(int freq, int duration);
}
