/*
 * Static helpers for three jobs: hashing text to an MD5 hex string, recognising GIF data by file
 * name or by content bytes, and loading an Android raw resource fully into memory. The methods are
 * independent and share no state.
 */
package app.util2;

import android.content.Context;

import com.cyrenex.animal.game.sheep.view.view.gifdecoder.JNIHelper;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class GifUtils {

    /**
     * Returns 32 lower-case hex digits. Null or empty input throws IllegalArgumentException. If
     * MD5 is unavailable, the result is an empty string, because the buffer is never filled.
     */
    public static String md5(String text) {
        if (text != null && text.length() != 0) {
            StringBuffer buffer = new StringBuffer();

            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                // getBytes() encodes with the platform default charset.
                digest.update(text.getBytes());
                byte[] hash = digest.digest();

                for(int i = 0; i < hash.length; ++i) {
                    // Pads bytes below 16 to two digits, so 0x0a becomes "0a" instead of "a".
                    if ((hash[i] & 255) < 16) {
                        buffer.append("0" + Integer.toHexString(hash[i] & 255));
                    } else {
                        buffer.append(Integer.toHexString(hash[i] & 255));
                    }
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            return buffer.toString();
        } else {
            throw new IllegalArgumentException("String to encript cannot be null or zero length");
        }
    }

    public static boolean isGif(Object source) {
        boolean result = false;

        try {
            if (source instanceof String) {
                // A case-insensitive suffix test, so "Cat.GIF" counts; the file content is not
                // inspected.
                result = ((String)source).toUpperCase().endsWith(".gif".toUpperCase());
            } else if (source instanceof byte[]) {
                // Byte arrays are judged by the native helper. Any other type, or any exception,
                // leaves the result false.
                result = JNIHelper.bytesIsGif((byte[])source);
            }
        } catch (Exception ignored) {
            // any failure counts as "not a GIF"
        }

        return result;
    }

    public static byte[] readRawResource(Context context, int resId) {
        if (context == null) {
            // Returns null for a null context, for a zero id or on any read failure; once the
            // stream is opened, the finally block closes it.
            return null;
        } else if (resId == 0) {
            return null;
        } else {
            InputStream stream = null;

            try {
                stream = context.getResources().openRawResource(resId);
                // The array length comes from available() when the stream opens, and a single read
                // call fills the array.
                byte[] data = new byte[stream.available()];
                stream.read(data);
                return data;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
