/*
 * Uses string concatenation, so a null argument appears as the text "null".
 */
package android.support.v4.media;

/**
 * Joins two strings.
 */
public final class c_2 {
    public static String e(String first, String second) {
        return first + second;
    }
}
