package app.reactive;

import io.reactivex.ObservableSource;

/**
 * Subscribes to a source later, on another thread (the subscribe-on step).
 */
public final class SourceSubscription<T> {
    public final ObservableSource<T> source;

    public SourceSubscription(ObservableSource<T> source) {
        this.source = source;
    }
}
