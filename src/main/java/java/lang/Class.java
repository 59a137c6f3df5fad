package java.lang;

/**
 * Class instances represent classes and interfaces. An
 * enum is a kind of class and an annotation is a kind
 * of interface. Every array also belongs to a class that
 * is reflected as a <code>Class</code> instance shared by
 * all arrays with the same element type and number of dimensions.
 */

public class Class
{
  /** type descruption for byte attribute */
  private final int TYPE_BYTE    = 0;
  /** type descruption for short attribute */
  private final int TYPE_SHORT   = 1;
  /** type descruption for integer attribute */
  private final int TYPE_INT     = 2;
  /** type descruption for long attribute */
  private final int TYPE_LONG    = 3;
  /** type descruption for boolean attribute */
  private final int TYPE_BOOLEAN = 4;
  /** type descruption for char attribute */
  private final int TYPE_CHAR    = 5;
  /** type descruption for float attribute (not supported*/
  private final int TYPE_FLOAT   = 6;
  /** type descruption for double attribute (not supported)*/
  private final int TYPE_DOUBLE  = 7;
  /** type descruption for object attribute */
  private final int TYPE_OBJECT  = 10;

  /** create instance only using JNI */
  private Class()
  {
    super();
  }

  /**
   * To get name of internal KVM class.
   * @return class name
   */
  private native String getNameInternal();

  /**
   * To get dimesions of internal KVM class.
   * @return dimensions
   */
  private native int getDimensionInternal(Object object);

  /**
   * To get type id of internal KVM class.
   * @return type id
   */
  private native int getTypeInternal(Object object);

  /**
   * @return name of class
   */
  public String getName()
  {
    // The type code picks the name form and decides whether array wrapping applies. A code outside
    // the switch raises Error instead of returning a guessed name.
    int type = getTypeInternal(m_childObject);

    String name;
    switch (type)
    {
      case TYPE_BYTE:
        // Primitives map to their one-letter type descriptor, e.g. TYPE_INT gives "I". Only
        // TYPE_OBJECT asks the VM for a name.
        name = "B";
        break;
      case TYPE_SHORT:
        name = "S";
        break;
      case TYPE_INT:
        name = "I";
        break;
      case TYPE_LONG:
        name = "J";
        break;
      case TYPE_BOOLEAN:
        name = "Z";
        break;
      case TYPE_CHAR:
        name = "C";
        break;
      case TYPE_FLOAT:
        name = "F";
        break;
      case TYPE_DOUBLE:
        name = "D";
        break;
      case TYPE_OBJECT:
        name = getNameInternal();
        break;
      default:
        throw new Error();
    }
    // A null name from the VM is returned as null before any conversion.
    if (null == name)
    {
      return null;
    }

    char[] nameChar = name.toCharArray();
    int length = nameChar.length;
    // at first, translate the name from "java/lang/..." to "java.lang."
    for (int n = 0; n < length; ++n)
    {
      if (nameChar[n] == '/')
      {
        nameChar[n] = '.';
      }
    }
    // Dimension 0 means a plain class or primitive, and the result is just the dotted name.
    int dimension = getDimensionInternal(m_childObject);
    // normally we got here the name of the class, e.g.
    // "java.lang.Object"; now prefix one '[' per dimension and,
    // for object arrays, wrap the name in 'L' ... ';'
    int extraChars = 0;
    // Only object arrays get the 'L' prefix and ';' suffix. Primitive arrays stay bare, e.g. a
    // two-dimensional int array yields "[[I".
    if (dimension != 0 && type == TYPE_OBJECT)
    {
      extraChars += 2;
    }
    // Example: "java.lang.String" (16 chars) with dimension 1 gives 16 + 1 + 2 = 19 chars,
    // "[Ljava.lang.String;".
    char[] returnName = new char[length + dimension + extraChars];
    int startPoint = 0;
    for (int n = 0; n < dimension; ++n)
    {
      returnName[startPoint] = '[';
      ++startPoint;
    }
    if (dimension != 0 && type == TYPE_OBJECT)
    {
      returnName[startPoint] = 'L';
      ++startPoint;
    }
    System.arraycopy(nameChar, 0, returnName, startPoint, nameChar.length);
    if (dimension != 0 && type == TYPE_OBJECT)
    {
      // The last slot is left free by the copy above because extraChars reserved it for ';'.
      returnName[returnName.length - 1] = ';';
    }

    return new String(returnName, 0, returnName.length);
  }


  /**
   * Child Object in C code.
   */
  @SuppressWarnings("unused")
  protected Object m_childObject;

}
