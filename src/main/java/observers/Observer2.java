package observers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An observer of a stream whose callbacks default to doing nothing, so implementers override only
 * the ones they use.
 */
public interface Observer2<T> extends Observer<T> {
    @Override
    default void onSubscribe(Disposable d) {
    }

    @Override
    default void onNext(T value) {
    }

    @Override
    default void onError(Throwable e) {
    }

    @Override
    default void onComplete() {
    }
}
