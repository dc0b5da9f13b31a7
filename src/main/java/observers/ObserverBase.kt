package observers

import io.reactivex.observers.DisposableCompletableObserver

/**
 * An observer of a background job that ends, done or failed, with no values on the way; the count
 * is the subclass's own.
 */
abstract class ObserverBase(@JvmField val count: Int) : DisposableCompletableObserver()
