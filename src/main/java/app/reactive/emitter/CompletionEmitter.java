package app.reactive.emitter;

/**
 * Signals the end of a piece of work to its subscriber.
 */
public interface CompletionEmitter {

    void complete();
}
