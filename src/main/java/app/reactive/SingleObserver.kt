package app.reactive

import io.reactivex.disposables.Disposable

/**
 * Observes a single value: subscribed, then its value or an error.
 */
interface SingleObserver {
    fun onSubscribe(d: Disposable)

    fun onSuccess(t: Any?)

    fun onError(e: Throwable)
}
