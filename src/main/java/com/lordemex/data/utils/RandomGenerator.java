/*
 * Produces random fractions in the range 0 to 0.5 from one shared java.util.Random.
 */
package com.lordemex.data.utils;

import java.util.Random;

public final class RandomGenerator {

    private static final Random RANDOM = new Random();

    private RandomGenerator() {

    }

    public static double nextRandom() {
        final double nextValue = RANDOM.nextDouble();
        // Distance from the raw double in [0, 1) to its nearest integer: 0.7 gives |0.7 - 1.0| =
        // 0.3, 0.2 gives 0.2, and 0.5 rounds to 0.0 and gives 0.5.
        return Math.abs(nextValue - Math.rint(nextValue));
    }

    public static String nextRandomString() {
        return String.valueOf(nextRandom());
    }
}
