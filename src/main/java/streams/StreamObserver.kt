package streams

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

/**
 * An observer of a timed stream that holds its current upstream resource; a new resource replaces
 * (and disposes) the one before it.
 */
open class StreamObserver : AtomicReference<Disposable>()
