package java.lang;

/**
 * The wrapper class for the primitive type <code>char</code>.
 * <p>
 * Since the functionality of this class is constrained by the
 * implementation limits of KVM, anyway, this class is just a dummy.
 */
public final class Character
{
  /** Minimum value. */
  public static final char MIN_VALUE = '\u0000';
  /** Maximum value. */
  public static final char MAX_VALUE = '\uFFFF';

  /**
   * Make a string of one char.
   * @param c char value
   * @return String of one char as a string
   */
  public static String toString(char c)
  {
    char[] charArray = { c };

    return new String(charArray, 0, 1);
  }
}
