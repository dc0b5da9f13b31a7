package app.reactive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The observer a subscribe-on step gives its source: passes every signal on to the downstream
 * observer.
 */
public class ParentObserver<T> implements Observer<T> {
    public final Observer<? super T> downstream;
    public Disposable upstream;

    public ParentObserver(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.upstream = d;
        downstream.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }
}
