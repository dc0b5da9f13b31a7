package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps at most maxEntries values, dropping the least recently used one first. Gson
 * writes it as a plain JSON object of its entries.
 */
public class LruMemoryCache extends LinkedHashMap<String, Object> {
    private final transient int maxEntries;

    public LruMemoryCache(int maxEntries) {
        super(16, 0.75f, true);
        this.maxEntries = maxEntries;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
        return size() > maxEntries;
    }
}
