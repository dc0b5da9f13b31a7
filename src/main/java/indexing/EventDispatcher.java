package indexing;

/**
 * Sends app events found by the indexer (its task logs each one).
 */
public final class EventDispatcher {
    private EventDispatcher() {
    }
}
