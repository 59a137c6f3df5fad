package velsato.lang;

/**
 * This Exception is thrown if a method is called that is not
 * implemented. This is often used for classes to satisfy interfaces,
 * whose methods can not be executed, e.g. a reader can not write.
 *
 */
public class NotImplementedException
    extends Exception
{
    /**
     * Instance Constructor.
     */
    public NotImplementedException()
    {
        // Carries no message; the exception type alone tells the caller the operation is
        // unavailable.
        super();
    } /* end constructor */

} /* end NotImplementedException */
