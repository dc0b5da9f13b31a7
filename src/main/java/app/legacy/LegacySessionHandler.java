package app.legacy;

/**
 * The sessions kept in the older on-disk store: moved into the current store, then cleared from the
 * old one and flushed.
 */
public interface LegacySessionHandler {
    void migrate();

    void clear();

    void flush();
}
