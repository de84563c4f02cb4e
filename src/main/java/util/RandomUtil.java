package util;

import java.util.Random;

/**
 * Random numbers for the match-3 effects.
 */
public final class RandomUtil {
    private static final Random RANDOM = new Random();

    /** A float from {@code min} (inclusive) to {@code max} (exclusive). */
    public static float between(float min, float max) {
        return min + RANDOM.nextFloat() * (max - min);
    }
}
