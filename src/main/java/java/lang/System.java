package java.lang;

import velsato.system.Management;

/**
 * Provides basic runtime functionality.
 */
public class System
{

  /**
   * Copies values from one array into another one.
   *
   * @param src     the source of the values to copy
   * @param srcPos  source offset
   * @param dest    destination array
   * @param destPos destination offset
   * @param length  number of values to copy
   */
  public static void arraycopy(Object src,
                               int srcPos,
                               Object dest,
                               int destPos,
                               int length)
  {
    // All copying is delegated to Management.arraycopy. Bounds and overlap handling are whatever
    // that call does.
    Management.arraycopy(src, srcPos, dest, destPos, length);
  }

  /**
   * get milliseconds since start of system
   *
   * @return number of milliseconds
   */
  public static native long currentTimeMillis();
}
