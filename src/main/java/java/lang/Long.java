package java.lang;

/**
 * The wrapper class for the primitive type <code>long</code>.
 * <p>
 * Since the functionality of this class is constrained by the
 * implementation limits of KVM, anyway, this class is just a dummy.
 * The <i>toString</i> method could not be realized, but is already
 * used by Thread (to get the name). So additional methods were
 * added to Long to solve this problem (toHexString(long i),
 * toString(long n)).
 */
public final class Long
{
  /** Minimum value. */
  public static final long MIN_VALUE = -9223372036854775808L;
  /** Maximum value. */
  public static final long MAX_VALUE = 9223372036854775807L;

  /**
   * Convert a <code>long</code> value to a hex <code>String</code>.
   *
   * @param l value
   * @return Long value as hex string
   */
  public static native String toHexString(long l);

  /**
   * Convert a <code>long</code> value to a <code>String</code>.
   *
   * @param l value
   * @return Long value as string
   */
  public static native String toString(long l);
}
