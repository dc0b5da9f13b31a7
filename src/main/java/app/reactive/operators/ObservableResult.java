package app.reactive.operators;

import app.reactive.ItemEmitter;
import app.reactive.Observable;
import app.source.EmitterSource;

/**
 * The task built from a source: nothing runs until it is subscribed to, then the source emits its
 * items to the subscriber and completes.
 */
public final class ObservableResult extends Observable {
    public final EmitterSource source;
    public final int kind;

    public ObservableResult(EmitterSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    /** A source that only completes: its completion completes the subscriber. */
    public ObservableResult(rxsources.EmitterSource source, int kind) {
        this((EmitterSource<Object>) emitter -> source.subscribe(new rxinternal.CompletionEmitter() {
            @Override
            public void attach(Object resource) {
            }

            @Override
            public void complete() {
                emitter.complete();
            }
        }), kind);
    }

    @SuppressWarnings("unchecked")
    public void subscribe(ItemEmitter emitter) throws Exception {
        source.subscribe(emitter);
    }
}
