/*
 * Stand-in for the device's integer maths (velsato.lang.Math natives), computed with the JDK's
 * java.lang.Math. sin and cos take whole degrees (0..360) and give the value scaled by 1000:
 * sin(90) is 1000, cos(60) is 500. rnd draws from one pseudo random generator.
 */
package device.lang;

import java.util.Random;

public final class Math {

    private static final Random RANDOM = new Random();

    private Math() {
    }

    /** 0..max-1, or max+1..0 for a negative max. */
    public static int rnd(int max) {
        if (max == 0) {
            throw new IllegalArgumentException("max is 0");
        }
        return max > 0 ? RANDOM.nextInt(max) : RANDOM.nextInt(max + 1, 1);
    }

    public static int sin(int angle) {
        return (int) java.lang.Math.round(java.lang.Math.sin(java.lang.Math.toRadians(angle)) * 1000);
    }

    public static int cos(int angle) {
        return (int) java.lang.Math.round(java.lang.Math.cos(java.lang.Math.toRadians(angle)) * 1000);
    }

    /** value * n / d, computed in 64 bits. */
    public static int scale(int value, int scaleFactorN, int scaleFactorD) {
        return (int) ((long) value * scaleFactorN / scaleFactorD);
    }

    /** The integer square root: the largest r with r * r <= base. */
    public static int sqrt(int base) {
        if (base < 0) {
            throw new IllegalArgumentException("square root of " + base);
        }
        return (int) java.lang.Math.sqrt(base);
    }

    public static double sqrt(double base) {
        return java.lang.Math.sqrt(base);
    }

    public static double ceil(double a) {
        return java.lang.Math.ceil(a);
    }

    public static float ceil(float a) {
        return (float) java.lang.Math.ceil(a);
    }

    public static double floor(double a) {
        return java.lang.Math.floor(a);
    }

    public static float floor(float a) {
        return (float) java.lang.Math.floor(a);
    }

    public static double pow(double a, double b) {
        return java.lang.Math.pow(a, b);
    }
}
