package caches;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One of the SDK's caches, known by its key; invalidate empties it.
 */
public class CacheEntry {
    public final String key;
    public final Map<Object, Object> values = new ConcurrentHashMap<>();

    public CacheEntry(String key) {
        this.key = key;
    }

    public void invalidate() {
        values.clear();
    }
}
