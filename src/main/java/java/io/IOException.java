package java.io;

/**
 * Signals that an input or output operation failed.
 */
public class IOException extends Exception
{
  /**
   * Constructs the exception without a detail message.
   */
  public IOException()
  {
    super();
  }

  /**
   * Constructs the exception with a detail message.
   *
   * @param s detail message
   */
  public IOException(String s)
  {
    // The message passes up to Throwable, so getMessage returns it, e.g. "port in use!".
    super(s);
  }
}
