package rxsources;

import rxinternal.CompletionEmitter;

/** A source that does its work when subscribed and completes the emitter. */
public interface EmitterSource {
    void subscribe(CompletionEmitter emitter) throws Exception;
}
