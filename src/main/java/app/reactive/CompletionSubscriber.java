package app.reactive;

import app.reactive.emitter.CompletionEmitter;

/**
 * Work that runs when a completion is subscribed to, and signals its end through the emitter.
 */
public interface CompletionSubscriber {

    void subscribe(CompletionEmitter emitter) throws Exception;
}
