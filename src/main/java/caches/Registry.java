package caches;

import java.util.ArrayList;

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

    public static void invalidate(CacheEntry entry) {
        if (entry != null) {
            entry.invalidate();
        }
    }
}
