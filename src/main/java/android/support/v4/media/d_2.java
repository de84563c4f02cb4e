package android.support.v4.media;

/** Shared string outline of the app: appends a number, then a suffix, and returns the text. */
public final class d_2 {
    public static String d(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
