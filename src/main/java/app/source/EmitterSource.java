package app.source;

import app.reactive.ItemEmitter;

/** A source that pushes its items to the emitter it is subscribed with. */
public interface EmitterSource<T> {
    void subscribe(ItemEmitter<T> emitter) throws Exception;
}
