/*
 * Math here is velsato.lang.Math, since a class in the test's own package shadows java.lang.Math.
 * The tests pin down integer trigonometry scaled by a factor, a pow that gives 1 for exponents at
 * or below zero, an abs that leaves MIN_VALUE negative, and halves rounding upward.
 */
package velsato.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MathTest {

    @Test
    void pointOnACircle() {
        // x of the point at 60 degrees on a circle of radius 100, in integer maths
        assertEquals(50, Math.scale(Math.cos(60), 100, 1000));
    }

    @Test
    void powerOfZeroOrLessIsOne() {
        assertEquals(1, Math.pow(0, 0));
        assertEquals(1, Math.pow(2, -1));
        assertEquals(8, Math.pow(2, 3));
    }

    @Test
    void absOfMinValueStaysNegative() {
        // Negating MIN_VALUE overflows back to itself in two's complement, so no positive result
        // exists for abs to return.
        assertEquals(Integer.MIN_VALUE, Math.abs(Integer.MIN_VALUE));
        assertEquals(Long.MIN_VALUE, Math.abs(Long.MIN_VALUE));
    }

    @Test
    void roundTakesHalvesUpwardThroughFloor() {
        assertEquals(3, Math.round(2.5f));
        assertEquals(-2, Math.round(-2.5f));
        // -0.5 plus 0.5 is 0, whose floor is 0, so negative halves round toward positive infinity.
        assertEquals(0L, Math.round(-0.5d));
    }
}
