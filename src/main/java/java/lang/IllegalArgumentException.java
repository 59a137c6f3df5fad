package java.lang;

/**
 * Thrown when a method gets an argument it does not accept.
 */
public class IllegalArgumentException extends RuntimeException
{
  /**
   * Constructs the exception without a detail message.
   */
  public IllegalArgumentException()
  {
    // This class offers no constructor that takes a detail message.
    super();
  }
}
