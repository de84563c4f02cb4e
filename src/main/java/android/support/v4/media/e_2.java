package android.support.v4.media;

/**
 * The clock the app-open ad's load time is kept by.
 */
public final class e_2 {
    public static long c() {
        return System.currentTimeMillis();
    }
}
