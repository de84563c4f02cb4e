package android.support.v4.media;

/** Shared arithmetic outline of the app: the cell index len * row + writeIndex + delta. */
public final class a_2 {
    public static int a(int len, int row, int writeIndex, int delta) {
        return len * row + writeIndex + delta;
    }
}
