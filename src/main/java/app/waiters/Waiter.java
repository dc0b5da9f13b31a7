package app.waiters;

/**
 * Waits for a source to give a value.
 */
public interface Waiter {
    void resume(WaitSource source, Object value);
}
