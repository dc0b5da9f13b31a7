/*
 * Holds the resource tied to the emitter in an atomic reference and uses the DISPOSED marker as
 * the terminal state. onComplete and tryOnError each swap that marker in, so only the first
 * terminal call reaches downstream, and the resource held before it is then disposed.
 * setCancellable wraps the cancellable as a disposable and passes it on to setDisposable.
 */
package app.emitter

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Cancellable
import io.reactivex.internal.disposables.CancellableDisposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicReference

/**
 * The emitter of a created completable: completes or fails its downstream once, then is disposed.
 */
class CreateEmitter(@JvmField val downstream: CompletableObserver) : AtomicReference<Disposable>(), CompletableEmitter, Disposable {
    override fun onComplete() {
        if (get() !== DisposableHelper.DISPOSED) {
            // getAndSet makes the swap atomic. If two threads both pass the check above, only the
            // one that reads a non-DISPOSED previous value signals downstream.
            val previous = getAndSet(DisposableHelper.DISPOSED)
            if (previous !== DisposableHelper.DISPOSED) {
                try {
                    downstream.onComplete()
                } finally {
                    // The finally block disposes the old resource even when downstream throws.
                    // previous is null when no disposable was ever set.
                    previous?.dispose()
                }
            }
        }
    }

    override fun onError(t: Throwable) {
        // An error that arrives after termination or disposal goes to the global RxJava error
        // handler instead of being lost.
        if (!tryOnError(t)) RxJavaPlugins.onError(t)
    }

    override fun tryOnError(t: Throwable): Boolean {
        if (get() !== DisposableHelper.DISPOSED) {
            val previous = getAndSet(DisposableHelper.DISPOSED)
            if (previous !== DisposableHelper.DISPOSED) {
                try {
                    downstream.onError(t)
                } finally {
                    previous?.dispose()
                }
                return true
            }
        }
        return false
    }

    override fun setDisposable(d: Disposable?) {
        DisposableHelper.set(this, d)
    }

    override fun setCancellable(c: Cancellable?) {
        setDisposable(CancellableDisposable(c))
    }

    override fun dispose() {
        DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean = DisposableHelper.isDisposed(get())

}
