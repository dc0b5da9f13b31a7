package sources

import io.reactivex.Observable
import io.reactivex.Observer
import java.util.concurrent.Callable

/**
 * An observable whose one item is the callable's result, computed only when it is subscribed to
 * (a failure or a null result is the subscriber's error); kind names the source.
 */
class DeferredSource(@JvmField val callable: Callable<*>, @JvmField val kind: Int) : Observable<Any?>() {
    override fun subscribeActual(observer: Observer<in Any?>) {
        @Suppress("UNCHECKED_CAST")
        Observable.fromCallable(callable as Callable<Any?>).subscribe(observer)
    }
}
