package java.lang;

/**
 * The wrapper class for the primitive type <code>byte</code>.
 * <p>
 * Since the functionality of this class is constrained by the
 * implementation limits of KVM, anyway, this class is just a dummy.
 */
public final class Byte
{
}
