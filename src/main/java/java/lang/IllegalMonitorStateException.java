package java.lang;

/**
 * Thrown when a thread does not hold the monitor that an operation needs.
 */
public class IllegalMonitorStateException extends RuntimeException
{
  /**
   * Constructs the exception without a detail message.
   */
  public IllegalMonitorStateException()
  {
    // This class offers no constructor that takes a detail message.
    super();
  }
}
