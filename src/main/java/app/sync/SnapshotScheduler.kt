package app.sync

import app.callbacks.DispatchTask
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Takes snapshots on a timer: a capture keeps what the getter returns for this scheduler and the
 * last snapshot, and the next capture runs the given number of seconds later.
 */
class SnapshotScheduler(
    private val executor: ScheduledExecutorService,
    private val getter: Function2<Any?, Any?, Any?>
) {
    @Volatile
    var lastSnapshot: Any? = null

    fun captureSnapshot(getter: Function2<Any?, Any?, Any?>) {
        lastSnapshot = getter.invoke(this, lastSnapshot)
    }

    fun scheduleNext(delaySeconds: Long) {
        executor.schedule(DispatchTask(19, this, getter), delaySeconds, TimeUnit.SECONDS)
    }
}
