package app.observers;

/**
 * A handler the SDK settings hold and call back on settings events.
 */
public interface Handler {
}
