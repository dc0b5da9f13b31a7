package caches;

import java.util.ArrayList;
import java.util.List;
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

    // The values, a put and the count, as the chat read queue reads and fills its cache
    public List<Object> getValues() {
        return new ArrayList<>(values.values());
    }

    public void put(Object key, Object value) {
        values.put(key, value);
    }

    public int size() {
        return values.size();
    }

    // One value by key and its removal, as the bug report reads and drops its video path
    public Object getValue(Object key) {
        return values.get(key);
    }

    public Object remove(Object key) {
        return values.remove(key);
    }

    public void invalidate() {
        values.clear();
    }
}
