package java.lang;

/**
 * Superclass of the conditions that a program may want to catch.
 */
public class Exception extends Throwable
{
  /**
   * Constructs the exception without a detail message.
   */
  public Exception()
  {
    super();
  }

  /**
   * Constructs the exception with a detail message.
   *
   * @param s detail message
   */
  public Exception(String s)
  {
    // Passes the message on to Throwable; IOException(String) goes through this constructor.
    super(s);
  }
}
