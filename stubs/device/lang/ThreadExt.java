/*
 * Stand-in for the device's thread sleep (velsato.lang.ThreadExt natives): the JVM's Thread.sleep.
 */
package device.lang;

public final class ThreadExt {

    private ThreadExt() {
    }

    public static void sleep(int millis) throws InterruptedException {
        Thread.sleep(millis);
    }
}
