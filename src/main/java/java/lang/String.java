package java.lang;

/**
 * Class representing a string.
 * Of course all string constants are passent to an instance of this class.
 */
public class String
{
  /**
   * Construct empty String.
   */
  public String()
  {
    // The empty string goes through the same byte path with a zero-length array, so the native
    // init always gets an array.
    this(new byte[0], 0, 0);
  }

  /**
   * Construct from byte array.
   *
   * @param bytes byte array
   */
  public String(byte[] bytes)
  {
    // A null array throws NullPointerException here from bytes.length, before the native init
    // runs.
    this(bytes, 0, bytes.length);
  }

  /**
   * Construct from byte array with offset and count.
   *
   * @param bytes   byte array
   * @param offset  offset of array
   * @param count   count of values to copy
   */
  public String(byte[] bytes, int offset, int count)
  {
    initInternalByBytes(bytes, offset, count);
  }

  /**
   * Initialize the instance of a string.
   *
   * @param bytes   byte array
   * @param offset  offset of array
   * @param count   count of values to copy
   */
  private native void initInternalByBytes(byte[] bytes, int offset, int count);

  /**
   * Construct from char array with offset and count.
   *
   * @param chars char array
   * @param offset offset of array
   * @param count count of values to copy
   */
  public String(char[] chars, int offset, int count)
  {
    initInternalByChars(chars, offset, count);
  }

  /**
   * Initialize the instance of a string.
   *
   * @param chars   char array
   * @param offset  offset of array
   * @param count   count of values to copy
   */
  private native void initInternalByChars(char[] chars, int offset, int count);

  /**
   * Combine two strings.
   *
   * @param string string to extent current instance
   * @return combination of string
   */
  public native String concat(String string);

  /**
   * Read the i.th char.
   *
   * @param i position
   * @return char in position
   */
  public native char charAt(int i) throws IndexOutOfBoundsException;

  /**
   * Get the string as byte array.
   *
   * @return string as array of byte
   */
  public native byte[] getBytes();

  /**
   * Get the string as char array.
   *
   * @return string as array of char
   */
  public char[] toCharArray()
  {
    // The array is sized once from length(), then filled with one native charAt call per char.
    char[] chars = new char[length()];
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = charAt(i);
    }
    return chars;
  }

  /**
   * Get the length of the string.
   *
   * @return length of string
   */
  public native int length();

  /**
   * Get a substring from a string.
   *
   * @param beginIndex begin of substring
   * @param endIndex end of substring
   * @return substring
   */
  public native String substring(int beginIndex, int endIndex);

  /**
   * Get the substring starting at the i.th position.
   *
   * @param beginIndex begin of substring
   * @return substring
   */
  public String substring(int beginIndex)
  {
    // The end index is length(), so the substring runs to the end of this string.
    return substring(beginIndex, length());
  }

  /**
   * clip beginning and ending whitespace
   *
   * @return trimed string
   */
  public native String trim();

  /**
   * Get the index of a substring in a string.
   *
   * @param subString to find in string
   * @param fromIndex index to start searching
   * @return index of substring
   */
  public native int indexOf(String subString, int fromIndex);

  /**
   * Get the last index of a string in a string.
   *
   * @param subString to find in this string
   * @return index of substring
   */
  public int lastIndexOf(String subString)
  {
    int res = -1;
    // Each search restarts one past the previous hit, so overlapping matches count, e.g. "aa" in
    // "aaa" ends at 2. With no match, res stays -1.
    for (int i = -1; -1 != (i = indexOf(subString, i + 1)); )
    {
      res = i;
    }
    return res;
  }

  /**
   * Converts an <code>int</code> number to its decimal representation.
   *
   * @param value
   * @return String with given value
   */
  public static String valueOf(int value)
  {
    return Integer.toString(value);
  }

  /**
   * Converts an object to a string.
   *
   * @param obj object to convert
   * @return object as string
   */
  public static String valueOf(Object obj)
  {
    // A null object yields the text "null" instead of throwing.
    if (null != obj)
    {
      return obj.toString();
    }
    else
    {
      return "null";
    }
  }

  /**
   * Compares current instance with another object.
   *
   * @param obj Object to compare
   * @return <code>true</code> is they have the same content
   */
  public native boolean equals(Object obj);

  /**
   * Makes sure, that the memory is deallocated.
   */
  protected native void finalize();

  /**
   * Create string representation of instance.
   *
   * @return String representation
   */
  public String toString()
  {
    // A String is its own representation, so no copy is made.
    return this;
  }
}
