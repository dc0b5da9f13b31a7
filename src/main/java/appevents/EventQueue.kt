package appevents

import collection.EventCollection
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

/**
 * The queue of app events in memory. A flush takes every queued event out at once (into sent,
 * with its reason) so that events queued during a flush wait for the next one.
 */
object EventQueue {
    @JvmField
    @Volatile
    var eventCollection = EventCollection(13)

    @JvmField
    @Volatile
    var scheduledFlush: ScheduledFuture<*>? = null

    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    val flushRunnable = Runnable {
        scheduledFlush = null
        if (eventsettings.EventLoggerSettings.getFlushBehavior() != FlushBehavior.EXPLICIT_ONLY) {
            flush(FlushReason.TIMER)
        }
    }

    // The flushed batches, each with the reason it was flushed for.
    @JvmField
    val sent: MutableList<Pair<FlushReason, EventCollection>> = ArrayList()

    @JvmStatic
    @Synchronized
    fun flush(reason: FlushReason) {
        val events = eventCollection
        if (events.size() == 0) return
        eventCollection = EventCollection(13)
        sent.add(reason to events)
    }
}
