package app.registry;

/**
 * One entry of a registry; removed once it was taken out.
 */
public final class RegistryEntry {
    public final Object value;
    public volatile boolean removed;

    public RegistryEntry(Object value) {
        this.value = value;
    }
}
