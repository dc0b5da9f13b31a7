package app.reactive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Delivers onComplete to the observer, then releases the disposable of the finished source. */
public final class CompletionTask {
    public final Observer<?> observer;
    public final Disposable disposable;

    public CompletionTask(Observer<?> observer, Disposable disposable) {
        this.observer = observer;
        this.disposable = disposable;
    }
}
