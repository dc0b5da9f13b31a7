package app.reactive;

import io.reactivex.Observer;
import io.reactivex.Scheduler;

/**
 * Delivers signals to the downstream observer on a scheduler's worker (the observe-on step); the
 * worker is disposed once the stream ended.
 */
public final class DeliveringObserver<T> {
    public final Observer<? super T> downstream;
    public final Scheduler.Worker worker;

    public DeliveringObserver(Observer<? super T> downstream, Scheduler.Worker worker) {
        this.downstream = downstream;
        this.worker = worker;
    }
}
