package app.components;

/**
 * A dependency that may become available later: whenAvailable runs the handler once it is.
 */
public interface Deferred<T> {
    void whenAvailable(java.util.function.Consumer<T> handler);
}
