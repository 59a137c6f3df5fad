package java.io;

/**
 * Signals that a file could not be opened.
 */
public class FileNotFoundException extends IOException
{
  /**
   * Constructs the exception without a detail message.
   */
  public FileNotFoundException()
  {
    // This class offers no constructor that takes a detail message.
    super();
  }
}
