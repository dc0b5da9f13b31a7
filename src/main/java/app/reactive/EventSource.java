package app.reactive;

/**
 * A source of events that observers subscribe to.
 */
public interface EventSource {
}
