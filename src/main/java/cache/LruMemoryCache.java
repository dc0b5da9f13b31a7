package cache;

import android.util.LruCache;

/**
 * The SDK's in-memory cache (one per process): values kept by key, least recently used dropped
 * first. flush empties it; isLowMemory says whether the heap is nearly full, when callers should
 * not load more.
 */
public final class LruMemoryCache {
    private static final LruMemoryCache INSTANCE = new LruMemoryCache(100);

    private final LruCache<String, Object> cache;

    private LruMemoryCache(int maxEntries) {
        this.cache = new LruCache<>(maxEntries);
    }

    public static LruMemoryCache getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        if (key != null && value != null) {
            cache.put(key, value);
        }
    }

    public Object get(String key) {
        return key == null ? null : cache.get(key);
    }

    public static void flush() {
        INSTANCE.cache.evictAll();
    }

    /** True when more than 90 % of the heap the VM may use is taken. */
    public static boolean isLowMemory() {
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory() - runtime.freeMemory();
        return used > runtime.maxMemory() * 0.9;
    }
}
