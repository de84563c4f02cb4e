package android.support.v4.media;

/**
 * The clock the app-open ad's load time is kept by, and a string-builder helper.
 */
public final class e_2 {
    public static long c() {
        return System.currentTimeMillis();
    }

    /** A builder that starts with {@code text} (R8 outlined each {@code new StringBuilder(text)} here). */
    public static StringBuilder i(String text) {
        return new StringBuilder(text);
    }
}
