package monitoring

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicReference

/**
 * The monitoring log waiting to be flushed, and the flush scheduled for it on [scheduler]: logs
 * that arrive while a flush is pending replace the waiting one.
 */
class LogDebouncer(@JvmField val scheduler: ScheduledExecutorService) {
    @JvmField
    val pendingValue: AtomicReference<Any?> = AtomicReference(null)

    @JvmField
    @Volatile
    var pendingFuture: ScheduledFuture<*>? = null
}
