package com.miui.hybrid.random;

import java.util.Random;

/**
 * Random util
 */
public class RandomUtils {
    private static final Random random = new Random(System.currentTimeMillis());

    /**
     * get the next random long value from min to max
     * @param min , included
     * @param max , excluded
     * @return random value between min and max of long.
     */
    public static long nextRandomLong(long min, long max) {
        // Equal bounds return min directly, which also avoids a modulo by zero.
        if (min == max) {
            return min;
        }

        // Bounds may come in either order. The result lies in [low, high), e.g. (10, 5) gives a
        // value from 5 to 9.
        long low = Math.min(min, max);
        long high = Math.max(min, max);

        long range = high - low;
        if (range > 0) {
            return low + (random.nextLong() >>> 1) % range;
        }
        // The span exceeds the positive long range, so draw until the value falls inside it.
        long value;
        do {
            value = random.nextLong();
        } while (value < low || value >= high);
        return value;
    }
}
