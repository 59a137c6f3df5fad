package java.lang;

/**
 * Thrown on a serious problem that a program should not try to catch.
 */
public class Error extends Throwable
{
  /**
   * Constructs the exception without a detail message.
   */
  public Error()
  {
    // Extends Throwable directly, not Exception, so catch (Exception) does not catch it.
    super();
  }
}
