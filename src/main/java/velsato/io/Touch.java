package velsato.io;

import java.io.IOException;

/**
 * MORPH touch-panel interface.
 *
 */
public class Touch
    implements IPointingDevice
{
    /**
     * The last x-coordinate.
     */
    private int m_x;

    /**
     * The last y-coordinate.
     */
    private int m_y;
    
    /**
     * The last raw x-coordinate.
     */
    private int m_rawX;
    
    /**
     * The last raw y-coordinate.
     */
    private int m_rawY;

    /**
     * Initializes the touch-panel device.
     * @throws IOException If some error occurs.
     */
    public Touch()
        throws IOException
    {
        // The driver is set up in the constructor, so if it throws, no Touch object exists.
        initTouch();
    }

    private native void initTouch()
        throws IOException;

    public native boolean isPressed();
    
    /**
     * Gets the last known x-position of the pointer.
     */
    public int getX()
    {
        // No Java code in this class assigns m_x, m_y, m_rawX or m_rawY, so the getters return 0
        // unless a native method writes the fields.
        return m_x;
    }

    /**
     * Gets the last known y-position of the pointer.
     */
    public int getY()
    {
        return m_y;
    }

    /**
     * Finalizes the driver.
     */
    protected native void finalize();

    /**
     * Calibrates the touch-panel.
     */
    public native void calibrate(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4);

    /**
     * Returns the raw x-position.
     */
    public int getRawX()
    {
        return m_rawX;
    }
    
    /**
     * Returns the raw y-position.
     */
    public int getRawY()
    {
        return m_rawY;
    }
}
