package velsato.lang;

/**
 * This class give the developer the possibility to control his function 
 * runtime and guarantee a time deadline. The running time have to be given 
 * between initialisation and the check() or append() calls. If the function
 * exceeded our time deadline a DeadlineMissException exception is thrown.
 * The append() call can extend the maximum running time per instance.
 * <BR/>An example to insure a maximum running time per instance
 * <PRE>
 * Deadline dl = new Deadline(50); //50ms for this function
 * // do something
 * ...
 * dl.append(20); //add 20ms for function
 * // do some other things 
 * ...
 * dl.check(); // check if we are in time (only once per instance)
 * dl = null;
 * </PRE>
 * It must be protected inside a synchronized block of the instance 
 * otherwise it throws a IllegalMonitorStateException.
 * <PRE>
 * try {
 * // some code
 * } finally {
 *   synchronized(this) { // this instance have to be different to
 *                        // waited thread a second one is recommended
 *                        if (dl != null) dl.check();
 *   };
 * };
 * </PRE>
 */
public class Deadline
{
    /**
     * Instance constructor.
     */
    public Deadline(int deadline_in_ms)
    {
        // Timing starts here, so everything done between construction and check or append counts
        // against the limit.
        initInternal(deadline_in_ms);
    }

    /**
     * As the class documentation states, append and check must run while holding this instance's
     * monitor, otherwise IllegalMonitorStateException is thrown. check is meant to be called once
     * per instance.
     */
    private native void initInternal(int deadline_in_ms);

    /** 
     * Allows a function to extend the deadline. 
     */
    public native void append(int additional_to_deadline_in_ms)
        throws IllegalMonitorStateException,
               DeadlineMissException;

    /** 
     * Check if we fireed the deadline or it is still save to run. 
     */
    public native void check()
        throws IllegalMonitorStateException,
               DeadlineMissException;
}
