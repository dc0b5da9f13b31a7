package caches;

import java.util.ArrayList;

import storage.DiskWriter;

/**
 * The SDK's caches (entries, guarded by the list itself); invalidate empties one.
 */
public final class Registry {
    private static final Registry INSTANCE = new Registry();

    public final ArrayList<CacheEntry> entries = new ArrayList<>();

    private Registry() {
    }

    public static Registry getInstance() {
        return INSTANCE;
    }

    public void register(CacheEntry entry) {
        synchronized (entries) {
            entries.add(entry);
        }
    }

    // Lookup by key and copy between caches, as the chat read queue saves its memory cache to disk
    public CacheEntry getCache(String key) {
        synchronized (entries) {
            for (CacheEntry entry : entries) {
                if (entry.key.equals(key)) {
                    return entry;
                }
            }
        }
        return null;
    }

    public static void copyCache(CacheEntry from, CacheEntry to, DiskWriter keys) {
        for (Object value : from.getValues()) {
            Object key = keys.keyOf(value);
            if (key != null) {
                to.put(key, value);
            }
        }
    }

    public static void invalidate(CacheEntry entry) {
        if (entry != null) {
            entry.invalidate();
        }
    }
}
