package java.lang;

/**
 * The wrapper class for the primitive type <code>int</code>.
 * <p>
 * In addition to the reasons mentioned in <code>java.lang.Long</code>,
 * the <code>toString</code> and <code>parseInt</code> methods had to
 * be added for a suitable implementation (short or long.
 * @see Long
 */
public final class Integer
{
  /** Minimum value. */
  public static final int MIN_VALUE = 0x80000000;
  /** Maximum value. */
  public static final int MAX_VALUE = 0x7fffffff;

  /**
   * Create a hex string from <code>int</code>.
   * @param i 32-bit value
   * @return hex string
   */
  public static String toHexString(int i)
  {
    // Eight slots hold the at most eight hex digits of 32 bits. Digits are filled from the end
    // backwards, and ix marks the first used slot.
    byte out[] = new byte[2 * 4];
    int ix = out.length;
    do
    {
      int digit = i & 0xF;
      if (digit < 10)
      {
        out[--ix] = (byte)(digit + '0');
      }
      else
      {
        out[--ix] = (byte)(digit + 'a' - 10);
      }
      // The unsigned shift lets negative values end after eight digits, e.g. -1 gives "ffffffff".
      // The do/while makes 0 give "0".
      i >>>= 4;
    }
    while (i != 0);

    return new String(out, ix, out.length - ix);
  }

  /**
   * Create a string from <code>int</code>.
   * @param n 32-bit value
   * @return number as string
   */
  public static native String toString(int n);

  /**
   * Parse a String and create integer.
   * @param s string to parse
   * @return number
   */
  public static int parseInt(String s)
  {
    int end;

    // String -> byte array
    byte[] sa = s.getBytes();

    // skip everything before the first digit; a '-' there makes it negative
    boolean isNeg = false;
    int cnt = 0;
    // Every non-digit before the first digit is skipped, and a '-' anywhere among them makes the
    // result negative, so "x-12" gives -12.
    while (cnt < sa.length && ((sa[cnt] < 0x30) || (sa[cnt] > 0x39)))
    {
      if (sa[cnt++] == '-')
      {
        isNeg = true;
      }
    }
    int ret = 0;

    end = sa.length;
    // Parsing stops at the first non-digit after the number. A string with no digits returns 0.
    for (; cnt < end && (sa[cnt] >= 0x30) && (sa[cnt] <= 0x39); cnt++)
    {
      ret = ((ret * 10) + (sa[cnt] - '0'));
    }
    return isNeg ? -ret : ret;
  }
}
