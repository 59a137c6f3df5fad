package velsato.lang;

/**
 * This Exception is thrown if a defined timelimit was missed in an 
 * Deadline instance. 
 *
 */
public class DeadlineMissException
    extends Exception
{
    /**
     * Instance Constructor.
     */
    public DeadlineMissException()
    {
        // Carries no message; the exception type alone reports the missed deadline.
        super();
    } /* end constructor */

} /* end DeadlineMissException */
