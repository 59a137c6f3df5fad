package velsato.lang;

/**
 * This class extends the abilities of the Thread class.
 *
 */
public class ThreadExt
{
    /**
     * Stops a Thread for aprox. a given time in ms. 
     *
     * @throws InterruptedException if another Thread has interrupted
     *                              the current Thread
     */
    public static native void sleep(int millis) 
        throws InterruptedException;

}
