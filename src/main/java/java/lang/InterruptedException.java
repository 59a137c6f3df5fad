package java.lang;

/**
 * Thrown when a waiting or sleeping thread is interrupted.
 */
public class InterruptedException extends Exception
{
  /**
   * Constructs the exception without a detail message.
   */
  public InterruptedException()
  {
    // This class offers no constructor that takes a detail message.
    super();
  }
}
