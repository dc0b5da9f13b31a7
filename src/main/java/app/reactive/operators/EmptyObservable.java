package app.reactive.operators;

import app.reactive.ItemEmitter;
import app.reactive.Observable;

/**
 * The task with nothing to do: a subscriber is told it completed at once.
 */
public final class EmptyObservable extends Observable {
    public static final EmptyObservable INSTANCE = new EmptyObservable();

    private EmptyObservable() {
    }

    public void subscribe(ItemEmitter emitter) {
        emitter.complete();
    }
}
