package inject;

/** Supplies one value, made or looked up when asked. */
public interface ValueProvider {
    Object get();
}
