package androidx.appcompat.widget;

/** The app's string concatenation helper (an outlined function kept under this name). */
public final class d_2 {
    private d_2() {}

    public static String d(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }
}
