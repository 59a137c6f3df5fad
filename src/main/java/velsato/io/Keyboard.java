package velsato.io;

import velsato.lang.ThreadExt;
import velsato.system.Management;

/**
 * MORPH keyboard interface.
 */
public class Keyboard
{
    /**
     * Debounce count carried between calls. 0 selects the default of 20. 4 means a key was just
     * confirmed and is still held, so the next confirmation needs only 4 samples.
     */
    private byte readCycles;
    private Buzzer buzzer;


    /**
     * Opens the connection to MORPH's keyboard. If the property
     * "buzzer.keyboardbeep" is "true", key presses are acknowledged by a beep.
     */
    public Keyboard()
    {
        initKeyboard();
        String opt = Management.getProperty("buzzer.keyboardbeep");
        if ("true".equals(opt))
        {
            buzzer = new Buzzer();
        }
        else
            buzzer = null;
    }

    private native void initKeyboard();

    /**
     * A simple read method from the MORPH keyboard port. This method is a
     * blocking read and can wait for a long period.
     */
    public char read()
    {
        return readKey(true);
    }
    
    /**
     * Reads the current key being pressed. If no button is pressed at the
     * moment \0 is returned.
     */
    public char getKey()
    {
        return readKey(false);
    }
    
    /**
     * Reads the currently pressed button. Returns \0 if none is
     * pressed.
     */
    public native char getRaw();

    /**
     * Reads the currently pressed button, debounces it and optionally blocks
     * until the button has been pressed.
     */
    private char readKey(boolean block)
    {
        // debounce pressed key
        char c;
        byte cycles = readCycles;

        // default debounce count
        if (cycles == 0)
            cycles = 20;
        
        while (true)
        {
            // A released key ends debouncing and stores 0, so the next press again needs the full
            // 20 samples.
            if (getRaw() == '\0')
            {
                cycles = 0;
                break;
            }
            else
            {
                // Samples are 25 ms apart. A fresh press needs 20 samples, 19 sleeps, about 475
                // ms. A held key needs 4 samples, about 75 ms, which gives auto-repeat.
                if (--cycles == 0)
                {
                    // return if pressed long enough
                    cycles = 4;
                    break;
                }
                else if (!block && cycles == 19)
                {
                    // return it immediately if user doesn't want to wait
                    break;
                }
                else
                {
                    // keep waiting
                    try
                    {
                        ThreadExt.sleep(25);
                    }
                    catch (InterruptedException ie)
                    {}
                }
            }
        }

        // Stored so the next call knows whether the key was released in between.
        readCycles = cycles;
        
        // The key is sampled again after debouncing. A blocking read that ended on a release waits
        // here for the next press without debouncing it.
        while (true)
        {
            c = getRaw();
            if (c != '\0' && null != buzzer)
                buzzer.on(250, 25);
            if (c != '\0' || !block)
                return c;
            
            // wait a bit ...
            try
            {
                ThreadExt.sleep(25);
            }
            catch (InterruptedException ie)
            {}
        }
    }

    /**
     * closes the keyboard device.
     */
    protected native void finalize();
}
