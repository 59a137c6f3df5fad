package java.lang;

/**
 * Thrown when an object cannot be cloned.
 */
public class CloneNotSupportedException extends Exception
{
  /**
   * Constructs the exception without a detail message.
   */
  public CloneNotSupportedException()
  {
    // This class offers no constructor that takes a detail message.
    super();
  }
}
