package net.selviro;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// ===============================================================
// ImageLoader: Holds the in-memory byte cache and the main-thread
//    handler, and downloads image data.
// ===============================================================
public final class ImageLoader {

    // Maximum VM memory in KB
    public static final int maxCacheKb = (int) (Runtime.getRuntime().maxMemory() / 1024L);

    // Contains image data bytes
    public final ByteCache memoryCache = new ByteCache(maxCacheKb / 4);

    // Handler used for delivering results on the UI thread
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    // ===============================================================
    // Download an image from URL as byte[]
    // ===============================================================
    public static byte[] downloadBytes(final String url) throws Exception {
        // Listed characters stay unescaped so the URL structure survives; others are
        // percent-encoded. Connect and read waits are limited to 5000 ms.
        HttpURLConnection c = (HttpURLConnection) new URL(Uri.encode(url, ":/-![].,%?&=")).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        c.setRequestMethod("GET");

        byte[] result = null;
        try {
            // Any status other than 200 returns null without reading a body.
            if (c.getResponseCode() == 200) {
                InputStream inputStream = null;
                ByteArrayOutputStream outputStream = null;
                try {
                    inputStream = c.getInputStream();
                    outputStream = new ByteArrayOutputStream();
                    // Copies in 1 KB chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    outputStream.flush();
                    result = outputStream.toByteArray();

                } finally {
                    // Closed in finally so both streams are released even when reading throws; the
                    // exception still reaches the caller.
                    if (outputStream != null) outputStream.close();
                    if (inputStream != null) inputStream.close();
                }
            }
        } finally {
            c.disconnect();
        }
        return result;
    }
}
