package app.userattributes;

import java.util.HashMap;
import java.util.Map;

/** The user attributes kept by the old (cache-based) store, which the migration moves to the database. */
public final class UserAttributesStore {
    private static final String CACHE_ID = "user_attributes_memory_cache";

    private UserAttributesStore() {
    }

    public static void put(String key, String value) {
        CacheManager.getInstance().getOrCreateCache(CACHE_ID).entries.put(key, value);
    }

    /** A copy of the stored attributes, or null when the old store holds none. */
    public static Map<String, Object> getAll() {
        CacheManager.Cache cache = CacheManager.getInstance().getCache(CACHE_ID);
        return cache == null ? null : new HashMap<>(cache.entries);
    }
}
