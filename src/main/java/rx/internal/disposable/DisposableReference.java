/*
 * Holds one Disposable in an atomic slot. dispose swaps in DisposableHelper's disposed marker and
 * disposes the previous value, and isDisposed checks for that marker.
 */
package rx.internal.disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One atomic slot, disposed through DisposableHelper.dispose.
 */
public final class DisposableReference extends AtomicReference<Disposable> implements Disposable {

    private static final long serialVersionUID = -754898800686245608L;

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // True only once the slot holds the disposed marker, not when it is merely empty.
        return DisposableHelper.isDisposed(get());
    }
}
