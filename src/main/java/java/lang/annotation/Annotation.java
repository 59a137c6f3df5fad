package java.lang.annotation;

/**
 * The interface that every annotation type extends.
 */
public interface Annotation
{
}
