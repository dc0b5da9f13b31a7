package operators;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps a value to a completable and completes its downstream when that completable does: the
 * observer a flat-map-to-completable operator subscribes to the mapped source.
 */
public final class FlatMapCompletionObserver extends AtomicReference<Disposable>
        implements CompletableObserver, Disposable {
    public final CompletableObserver downstream;
    /** The mapping function (value to CompletableSource). */
    public final Object mapper;

    public FlatMapCompletionObserver(CompletableObserver downstream, Object mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    public Object getMapper() {
        return mapper;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.replace(this, d);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
