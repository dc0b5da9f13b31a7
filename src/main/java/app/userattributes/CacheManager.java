package app.userattributes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's named in-memory caches (user attributes, ...), by id. */
public final class CacheManager {

    /** One cache: its id and its entries. */
    public static final class Cache {
        public final String id;
        public final Map<String, Object> entries = new ConcurrentHashMap<>();

        public Cache(String id) {
            this.id = id;
        }
    }

    private static final CacheManager INSTANCE = new CacheManager();

    private final Map<String, Cache> caches = new ConcurrentHashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public Cache getCache(String id) {
        return id == null ? null : caches.get(id);
    }

    public Cache getOrCreateCache(String id) {
        return caches.computeIfAbsent(id, Cache::new);
    }

    public void deleteCache(String id) {
        if (id != null) {
            caches.remove(id);
        }
    }

    /** Empties the cache so its next read starts over. */
    public static void invalidateCache(Cache cache) {
        if (cache != null) {
            cache.entries.clear();
        }
    }
}
