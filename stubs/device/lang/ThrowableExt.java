/*
 * Stand-in for the device's exception details (velsato.lang.ThrowableExt natives): the class name
 * of the throwable, and one int per frame of its stack trace, the frame's line number standing in
 * for the code offset.
 */
package device.lang;

import java.util.Arrays;

public final class ThrowableExt {

    private ThrowableExt() {
    }

    public static int[] getOffsets(Throwable obj) {
        return Arrays.stream(obj.getStackTrace()).mapToInt(StackTraceElement::getLineNumber).toArray();
    }

    public static String getClassName(Throwable obj) {
        return obj.getClass().getName();
    }
}
