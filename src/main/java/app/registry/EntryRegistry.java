package app.registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entries registered for later (listeners, pending work), in order.
 */
public final class EntryRegistry {
    public final List<RegistryEntry> entries = new CopyOnWriteArrayList<>();

    public RegistryEntry add(Object value) {
        RegistryEntry entry = new RegistryEntry(value);
        entries.add(entry);
        return entry;
    }
}
