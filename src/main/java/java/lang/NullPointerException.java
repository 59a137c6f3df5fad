package java.lang;

/**
 * Thrown when an object is needed and <code>null</code> was given.
 */
public class NullPointerException extends RuntimeException
{
  /**
   * Constructs the exception without a detail message.
   */
  public NullPointerException()
  {
    // This class offers no constructor that takes a detail message.
    super();
  }
}
