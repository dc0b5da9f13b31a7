package app.waiters;

/**
 * Something a waiter waits on.
 */
public interface WaitSource {
}
