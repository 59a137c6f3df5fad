package java.lang;

/**
 * This value is the root of the class hierarchy. I.e. all
 * classes are derived directly or indirectly from this class.
 * <p>
 * Therefore it is impossible to provide a <code>super</code>.
 * Normally, this is realized by deriving from <code>Object</code>
 * implicitly.
 */
public class Object
{
  /**
   * Default constructor.
   */
  public Object()
  {
  }

  /**
   * Indicates whether some other object is "equal to" this one.
   * <p>
   * This method checks whether the two objects reference one location.
   * @param obj
   * @return <code>true</code> if it is the same object
   */
  public boolean equals(Object obj)
  {
    // Identity only: two distinct objects are never equal here, and equals(null) is always false.
    // String declares its own content-based equals.
    return this == obj;
  }

  /**
   * Returns the class of this object.
   *
   * @return class of this object
   */
  public native Class getClass();

  /**
   * Create a simple copy of an object.
   *
   * @return copy of the object
   * @see java.lang.CloneNotSupportedException
   */
  protected native Object clone() throws CloneNotSupportedException;

  /**
   * String representation of this <code>Object</code>.
   *
   * @return String representation of object
   */
  public native String toString();

  /**
   * Wake up all threads that are waiting for this object's monitor.
   */
  public final native void notifyAll();

  /**
   * The current thread waits until it is awakened by a call of
   * the <code>notifyAll</code> method.
   *
   * @see java.lang.Object#notifyAll()
   * @exception InterruptedException
   */
  public final native void wait() throws InterruptedException;
}
