package velsato.lang;

/**
 * Provides additional information about Throwable objects.
 *
 */
public class ThrowableExt
{
    /**
     * Returns an integer array of all code offsets at that an Exception 
     * took place.
     * 
     * @param obj
     *            any previous thrown Throwable (maybe YourException instance)
     *            
     * @return integer array with code offsets
     */
    public static native int[] getOffsets(Throwable obj);
    
    /**
     * Returns the class name of an any Throwable object.
     * 
     * @param obj
     *            any thrown Throwable (maybe YourException instance)
     *            
     * @return String with class name of thrown Throwable
     */
    public static native String getClassName(Throwable obj);
}
