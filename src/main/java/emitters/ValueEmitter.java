package emitters;

import io.reactivex.disposables.Disposable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The emitter an OnSubscribe source is handed: it holds the current resource (DISPOSED once the
 * value has gone out or the subscriber let go) and the observer the value is for.
 */
public class ValueEmitter extends AtomicReference<Disposable> implements Disposable {
    public final Object downstream;

    public ValueEmitter(Object downstream) {
        this.downstream = downstream;
    }

    public Object getDownstream() {
        return downstream;
    }

    @Override
    public void dispose() {
        Disposable previous = getAndSet(io.reactivex.internal.disposables.DisposableHelper.DISPOSED);
        if (previous != null && previous != io.reactivex.internal.disposables.DisposableHelper.DISPOSED) {
            previous.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == io.reactivex.internal.disposables.DisposableHelper.DISPOSED;
    }
}
