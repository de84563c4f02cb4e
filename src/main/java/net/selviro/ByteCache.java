package net.selviro;

import android.util.LruCache;

// ===============================================================
// ByteCache: LRU cache for byte arrays (image data)
// ===============================================================
public final class ByteCache extends LruCache<String, byte[]> {
    public ByteCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public final int sizeOf(String key, byte[] value) {
        // Units are KB to match the capacity; null counts as 0, 5000 bytes as 4, anything under
        // 1024 bytes as 0.
        if (value == null) return 0;
        return value.length / 1024; // size in KB
    }
}
