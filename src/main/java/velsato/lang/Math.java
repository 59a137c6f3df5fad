package velsato.lang;

/**
 * This class is not a real floating point library and currently does not
 * implement the whole standard behaviour of a calculator interface.  For
 * maximum performance it uses integers as values and only the cosine and sine
 * functions expect input values in a range 0..360 instead of conventional
 * floats.
 */
public class Math
{
    /** The <code>double</code> value that is closer than any other to e,
     * the base of the natural logarithms. */
    public static final double E = 2.718281828459045;

    /** The <code>double</code> value that is closer than any other to pi,
     * the ration of the circumference of a circle to its diameter. */
    public static final double PI = 3.141592653589793;


    /**
     * Disables instantiation of this class.
     */
    private Math()
    {
        // no instance
    } /* end constructor */

    /**
     * Returns a random value between zero and the given value. The range of
     * the random value is 0..max-1, so max is exclusive. If <code>max</code> is
     * negative the range is <code>max+1..0</code>.
     * <p>
     * The returned value is determined using an internal pseudo random
     * generator in the range of int.
     * </p>
     * @throws IllegalArgumentException If max is zero.
     */
    public static native int rnd(int max);

    /**
     * The sine function is implemented using a lookup table with a precision
     * of 4 points every degree. If you need a higher precision you must
     * implement it using a non-integer library like floating point or fixed
     * point (VelsaTo currently does not provide these, but they can be easily
     * implemented using int and long to store the values).
     * 
     * <p>
     * If any higher precision is achived it must still be handled by users
     * of this class.
     * </p>
     * 
     * @param angle     the angle in degree in the range 0..360.
     */
    public static native int sin(int angle);
    
    /**
     * The cosine function is implemented using a lookup table with a precision
     * of 4 points every degree. If you need a higher precision you must
     * implement it using a non-integer library like floating point or fixed
     * point (VelsaTo currently does not provide these, but they can be easily
     * implemented using int and long to store the values).
     * 
     * <p>
     * If any higher precision is achived it must still be handled by users
     * of this class.
     * </p>
     * 
     * @param angle     the angle in degree in the range 0..360.
     */
    public static native int cos(int angle);

    /**
     * Calculates the n-th power of an integer value by repeated
     * multiplication. A power of zero or less gives 1.<br><br>
     * Note that the result type is an integer. The result of the power can
     * be out of the range of an integer, in which case it overflows.
     */
    public static int pow(int base, int power)
    {
        // Starts at 1, so a power of zero or less returns 1 for any base: pow(0, 0) is 1, and
        // pow(2, -1) is 1, not a fraction.
        int result = 1;
        
        // One multiplication per step, so the cost grows linearly with power.
        while (power > 0)
        {
            // int multiplication wraps silently: pow(2, 31) gives Integer.MIN_VALUE and pow(2, 32)
            // gives 0.
            result *= base;
            power--;
        }

        return result;
    }

    /**
     * Scales a value with a given granularity. <b>WARNING:</b> Do not use the
     * this function if the scale value is unknown on a lot of internal
     * overflows are possible! Use this function in the following form (in
     * fixed point arithmetic):<br>
     * <i>scale(value, min, max) = value * (max/min)</i>.<br>
     * Example: scaling meter in millimeter: <br>
     * <i>scale(value, 1000, 1) = value * 1000</i>.<br>
     */
    public static native int scale(int value, int scaleFactorN, int scaleFactorD);

    /**
     * Calculates the square root of an integer number.
     */
    public static native int sqrt(int base);
    

    /**
     * Returns the larger of two <code>int</code> values. That is, the result
     * the argument closer to the value of <code>Integer.MAX_VALUE</code>.
     */
    public static int max(int l, int r)
    {
        // On a tie l is returned; for int the two values are identical anyway.
        return (l >= r) ? l : r;
    }

    /**
     * Returns the smaller of two <code>int</code> values. That is, the result
     * the argument closer to the value of <code>Integer.MIN_VALUE</code>.
     */
    public static int min(int l, int r)
    {
        return (l <= r) ? l : r;
    }
    
    /**
     * Returns the absolute value of an <code>int</code> value.
     */
    public static int abs(int val)
    {
        // Integer.MIN_VALUE has no positive int counterpart, so abs(Integer.MIN_VALUE) returns
        // Integer.MIN_VALUE, which is still negative.
        return (val < 0) ? -val : val; 
    }

    /**
     * Returns the square root of a double value. If the argument is NaN or 
     * less than zero, then the result is NaN. If the argument is positive
     * infinity, then the result is positive infinity. If the argument is 
     * positive zero or negative zero, then the result is the same as the 
     * argument. Otherwise, the result is the double value closest to the true
     * mathematical square root of the argument value. 
     */
    public static native double sqrt(double base);
    
    /**
     * Returns the smallest (closest to negative infinity) double value that
     * is greater than or equal to the argument and is equal to a mathematical
     * integer. Special cases: 
     * - If the argument value is already equal to a mathematical integer, then
     *   the result is the same as the argument. 
     * - If the argument is NaN or an infinity or positive zero or negative 
     *   zero, then the result is the same as the argument.
     * - If the argument value is less than zero but greater than -1.0, then
     *   the result is negative zero. 
     * Note that the value of Math.ceil(x) is exactly the value of -Math.floor
     * (-x).
     */
    public static native double ceil(double a);

    /**
     * Returns the smallest (closest to negative infinity) float value that is 
     * greater than or equal to the argument and is equal to a mathematical 
     * integer. Special cases: 
     * - If the argument value is already equal to a mathematical integer, then
     *   the result is the same as the argument. 
     * - If the argument is NaN or an infinity or positive zero or negative 
     *   zero, then the result is the same as the argument.
     * - If the argument value is less than zero but greater than -1.0, then
     *   the result is negative zero. 
     * Note that the value of Math.ceil(x) is exactly the value of -Math.floor
     * (-x).
     */
    public static native float ceil(float a);

    /**
     * Returns the largest (closest to positive infinity) double value that is
     * less than or equal to the argumentand is equal to a mathematical integer. 
     * Special cases: 
     * - If the argument value is already equal to a mathematical integer, then 
     *   the result is the same as the argument. 
     * - If the argument is NaN or an infinity or positive zero or negative 
     *   zero, then the result is the same as the argument.
     */
    public static native double floor(double a);

    /**
     * Returns the largest (closest to positive infinity) float value that is 
     * less than or equal to the argument and is equal to a mathematical 
     * integer. Special cases: 
     * - If the argument value is already equal to a mathematical integer, then
     *   the result is the same as the argument. 
     * - If the argument is NaN or an infinity or positive zero or negative 
     *   zero, then the result is the same as the argument.
     */
    public static native float floor(float a);

    /**
     * Returns the closest int to the argument. The result is rounded to an 
     * integer by adding 1/2, taking the floor of the result, and casting the
     * result to type int. In other words, the result is equal to the value of
     * the expression: (int)Math.floor(a + 0.5f)
     * Special cases: 
     * - If the argument is NaN, the result is 0. 
     * - If the argument is negative infinity or any value less than or equal 
     *   to the value of Integer.MIN_VALUE, the result is equal to the value of
     *   Integer.MIN_VALUE. 
     * - If the argument is positive infinity or any value greater than or equal
     *   to the value of Integer.MAX_VALUE, the result is equal to the value of
     *   Integer.MAX_VALUE.
     */
    public static int round(float a)
    {
        // Math.floor here resolves to this class's native floor(float), not java.lang.Math. Halves
        // round upward: round(2.5f) is 3 and round(-2.5f) is -2. The addition of 0.5f is itself
        // rounded in float, so round(0.49999997f) gives 1. The cast to int maps NaN to 0 and
        // clamps values beyond the int range.
        return (int) Math.floor(a + 0.5f);
    }

    /**
     * Returns the closest long to the argument. The result is rounded to an 
     * integer by adding 1/2, taking the floor of the result, and casting the 
     * result to type long. In other words, the result is equal to the value of 
     * the expression: (long)Math.floor(a + 0.5d)
     * Special cases: 
     * - If the argument is NaN, the result is 0. 
     * - If the argument is negative infinity or any value less than or equal 
     *   to the value of Long.MIN_VALUE, the result is equal to the value of
     *   Long.MIN_VALUE. 
     * - If the argument is positive infinity or any value greater than or equal
     *   to the value of Long.MAX_VALUE, the result is equal to the value of 
     *   Long.MAX_VALUE.
     */
    public static long round(double a)
    {
        // Same scheme in double, with a cast to long: round(-0.5) is 0 and round(1.5) is 2.
        return (long) Math.floor(a + 0.5d);
    }

    /**
     * Returns the absolute value of a long value. If the argument is not 
     * negative, the argument is returned. If the argument is negative, the 
     * negation of the argument is returned.
     * 
     * Note that if the argument is equal to the value of Long.MIN_VALUE, the
     * most negative representable long value, the result is that same value, 
     * which is negative. 
     */
    public static long abs(long a)
    {
        // Long.MIN_VALUE negates to itself, so that one input stays negative.
        return (a < 0) ? -a : a;
    }

    /**
     * Returns the absolute value of a float value. If the argument is not
     * negative, the argument is returned. If the argument is negative, the
     * negation of the argument is returned. Special cases: 
     * - If the argument is positive zero or negative zero, the result is 
     *   positive zero. 
     * - If the argument is infinite, the result is positive infinity. 
     * - If the argument is NaN, the result is NaN.
     * 
     * In other words, the result is equal to the value of the expression: 
     * Float.intBitsToFloat(0x7fffffff&Float.floatToIntBits(a))
     */
    public static float abs(float a)
    {
        // The test uses <=, so both zeros take the first branch. 0.0F - a turns -0.0F and 0.0F
        // alike into +0.0F, whereas -a would turn 0.0F into -0.0F. NaN fails the comparison and is
        // returned unchanged.
        return (a <= 0.0F) ? 0.0F - a : a;
    }

    /**
     * Returns the absolute value of a double value. If the argument is not 
     * negative, the argument is returned. If the argument is negative, the
     * negation of the argument is returned. Special cases: 
     * - If the argument is positive zero or negative zero, the result is 
     *   positive zero. 
     * - If the argument is infinite, the result is positive infinity. 
     * - If the argument is NaN, the result is NaN.
     * 
     * In other words, the result is equal to the value of the expression: 
     * Double.longBitsToDouble((Double.doubleToLongBits(a)<<1)>>>1)
     */
    public static double abs(double a)
    {
        // Same zero handling as the float version: abs(-0.0D) and abs(0.0D) both give +0.0D, and
        // NaN is returned unchanged.
        return (a <= 0.0D) ? 0.0D - a : a;
    }

    /**
     * Returns the greater of two long values.
     */
    public static long max(long l, long r)
    {
        // On equal values l is returned.
        return (l >= r) ? l : r;
    }

    /**
     * Returns the greater of two float values.
     */
    public static float max(float l, float r)
    {
        // Any comparison with NaN is false, so r is returned whenever either argument is NaN:
        // max(NaN, 1f) is 1f, but max(1f, NaN) is NaN. Since -0.0f >= 0.0f holds, max(-0.0f, 0.0f)
        // returns -0.0f.
        return (l >= r) ? l : r;
    }

    /**
     * Returns the greater of two double values.
     */
    public static double max(double l, double r)
    {
        // Same as the float version: the result is r whenever a NaN is involved, and l when the
        // values compare equal, including zeros of opposite sign.
        return (l >= r) ? l : r;
    }

    /**
     * Returns the smaller of two long values.
     */
    public static long min(long l, long r)
    {
        // On equal values l is returned.
        return (l <= r) ? l : r;
    }

    /**
     * Returns the smaller of two float values.
     */
    public static float min(float l, float r)
    {
        // A NaN on either side makes the comparison false and returns r: min(NaN, 1f) is 1f and
        // min(1f, NaN) is NaN. min(0.0f, -0.0f) returns 0.0f because the zeros compare equal.
        return (l <= r) ? l : r;
    }

    /**
     * Returns the smaller of two double values.
     */
    public static double min(double l, double r)
    {
        // Same as the float version: r whenever a NaN is involved, and l when the values compare
        // equal, including zeros of opposite sign.
        return (l <= r) ? l : r;
    }
    
    /**
     * Returns the value of the first argument raised to the power of the
     * second argument. 
     * 
     * Special cases: 
     * - If the second argument is positive or negative zero, then the result
     *   is 1.0. 
     * - If the second argument is 1.0, then the result is the same as the 
     *   first argument. 
     * - If the second argument is NaN, then the result is NaN. 
     * - If the first argument is NaN and the second argument is nonzero, then
     *   the result is NaN. 
     * - If:
     *   - the absolute value of the first argument is greater than 1 and the
     *     second argument is positive infinity, or 
     *   - the absolute value of the first argument is less than 1 and the 
     *     second argument is negative infinity,
     *   then the result is positive infinity. 
     * - If:
     *   - the absolute value of the first argument is greater than 1 and the 
     *     second argument is negative infinity, or 
     *   - the absolute value of the first argument is less than 1 and the 
     *     second argument is positive infinity, 
     *   then the result is positive zero. 
     * - If the absolute value of the first argument equals 1 and the second 
     *   argument is infinite, then the result is NaN. 
     * - If the first argument is positive zero and the second argument is 
     *   greater than zero, or the first argument is positive infinity and the
     *   second argument is less than zero, then the result is positive zero. 
     * - If the first argument is positive zero and the second argument is less
     *   than zero, or the first argument is positive infinity and the second
     *   argument is greater than zero, then the result is positive infinity. 
     * - If the first argument is negative zero and the second argument is 
     *   greater than zero but not a finite odd integer, or the first argument
     *   is negative infinity and the second argument is less than zero but 
     *   not a finite odd integer, then the result is positive zero. 
     * - If the first argument is negative zero and the second argument is a 
     *   positive finite odd integer, or the first argument is negative 
     *   infinity and the second argument is a negative finite odd integer, 
     *   then the result is negative zero. 
     * - If the first argument is negative zero and the second argument is a 
     *   negative finite odd integer, or the first argument is negative 
     *   infinity and the second argument is a positive finite odd integer, 
     *   then the result is negative infinity. 
     * - If the first argument is finite and less than zero - if the second 
     *   argument is a finite even integer, the result is equal to the result 
     *   of raising the absolute value of the first argument to the power of 
     *   the second argument - if the second argument is a finite odd integer,
     *   the result is equal to the negative of the result of raising the 
     *   absolute value of the first argument to the power of the second 
     *   argument - if the second argument is finite and not an integer, then
     *   the result is NaN. 
     * - If both arguments are integers, then the result is exactly equal to 
     *   the mathematical result of raising the first argument to the power of
     *   the second argument if that result can in fact be represented exactly 
     *   as a double value. (In the foregoing descriptions, a floating-point 
     *   value is considered to be an integer if and only if it is a fixed 
     *   point of the method ceil or, equivalently, a fixed point of the method
     *   floor. A value is a fixed point of a one-argument method if and only
     *   if the result of applying the method to the value is equal to the 
     *   value.)
     */
    public static native double pow(double a, double b);
    
}
