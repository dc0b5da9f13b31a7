package rx.internal.disposable;

import reactive.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One atomic slot, disposed through DisposableState.dispose.
 */
public final class DisposableReference extends AtomicReference<Disposable> implements Disposable {

    private static final long serialVersionUID = -754898800686245608L;

    @Override
    public void dispose() {
        DisposableState.dispose(this);
    }
}
