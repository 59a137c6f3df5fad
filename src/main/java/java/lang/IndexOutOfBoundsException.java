package java.lang;

/**
 * Thrown when an index lies outside its range.
 */
public class IndexOutOfBoundsException extends RuntimeException
{
  /**
   * Constructs the exception without a detail message.
   */
  public IndexOutOfBoundsException()
  {
    // This class offers no constructor that takes a detail message.
    super();
  }
}
