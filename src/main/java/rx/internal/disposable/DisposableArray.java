package rx.internal.disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A fixed number of disposable slots. Once disposed, every slot holds DISPOSED and any later
 * replacement is disposed on arrival.
 */
public final class DisposableArray extends AtomicReferenceArray<Disposable> implements Disposable {
    private static final long serialVersionUID = 2746389416410565408L;

    /**
     * Constructs an empty DisposableArray.
     * @param capacity the initial array capacity
     */
    public DisposableArray(final int capacity) {
        // Capacity must be at least 1, since dispose reads slot 0.
        super(capacity);
    }

    /**
     * Replaces the disposable at the given array index, disposing the old one.
     * @param index the target index
     * @param disposable the new disposable to place
     * @return true if successful, false if the array has been disposed
     */
    public boolean replaceDisposable(final int index, final Disposable disposable) {
        // Retries until compareAndSet wins, so a concurrent replace or dispose is never silently
        // overwritten.
        for (;;) {
            Disposable current = get(index);
            // The incoming disposable is disposed so it is not left running.
            if (current == DisposableHelper.DISPOSED) {
                disposable.dispose();
                return false;
            }
            if (compareAndSet(index, current, disposable)) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
    }

    // -------------------------------------------------------
    // Disposable implementation
    // -------------------------------------------------------

    @Override
    public void dispose() {
        // Slot 0 is the first one marked, so a DISPOSED value there means dispose has already run.
        if (get(0) == DisposableHelper.DISPOSED) {
            return;
        }
        for (int i = 0, n = length(); i < n; i++) {
            Disposable d = get(i);
            if (d != DisposableHelper.DISPOSED) {
                // getAndSet lets only one caller see each old value, so it is disposed exactly
                // once.
                d = getAndSet(i, DisposableHelper.DISPOSED);
                if (d != DisposableHelper.DISPOSED && d != null) {
                    d.dispose();
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get(0) == DisposableHelper.DISPOSED;
    }
}
