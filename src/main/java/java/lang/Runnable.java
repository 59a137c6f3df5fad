package java.lang;

/**
 * Code that a <code>Thread</code> runs.
 */
public interface Runnable
{
  /**
   * Runs the code.
   */
  void run();
}
