package java.lang;

/**
 * Superclass of the exceptions that need not be declared.
 */
public class RuntimeException extends Exception
{
  /**
   * Constructs the exception without a detail message.
   */
  public RuntimeException()
  {
    // There is no message constructor here, so its subclasses can't offer one either.
    super();
  }
}
