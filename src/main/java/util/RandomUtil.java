package util;

import java.util.Random;

/**
 * Random numbers for the match-3 effects.
 */
public final class RandomUtil {
    public static final Random random = new Random();

    /** A float from {@code min} (inclusive) to {@code max} (exclusive). */
    public static float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    /** An int from {@code min} (inclusive) to {@code max} (exclusive), so it can index an array of length max. */
    public static int nextInt(int min, int max) {
        return min + random.nextInt(max - min);
    }
}
