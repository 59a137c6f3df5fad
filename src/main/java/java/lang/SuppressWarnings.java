package java.lang;

/**
 * Tells the compiler which warnings to leave out for the annotated element.
 */
public @interface SuppressWarnings
{
  /**
   * @return names of the warnings to leave out
   */
  String[] value();
}
