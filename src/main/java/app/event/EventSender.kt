package app.event

import android.content.Context
import com.google.android.datatransport.runtime.time.Clock
import transport.ScheduledEvent

/**
 * Sends the events stored for a transport (the transport runtime's uploader): its context, the
 * guard its critical sections run under (store), the event store (eventStore, also the source of
 * the clean-up), the clock drop times are stamped with, and the scheduler of the next attempt.
 * backend sends one attempt and says whether it went through.
 */
class EventSender(
    @JvmField val context: Context,
    @JvmField val store: storage.EventStore,
    @JvmField val eventStore: persistence.EventStore,
    @JvmField val clock: Clock,
    @JvmField val dispatcher: Scheduler,
    private val backend: (ScheduledEvent, Int) -> Boolean,
) {
    @JvmField val callbackSource: persistence.EventStore = eventStore

    /** A retry after a failed critical section goes through the same scheduler. */
    @JvmField val retryDispatcher: Scheduler = dispatcher

    /** Schedules attempt number attempt at a transport's events; force schedules it even when one is pending. */
    interface Scheduler {
        fun dispatch(event: ScheduledEvent, attempt: Int, force: Boolean)

        fun retry(event: ScheduledEvent, attempt: Int, force: Boolean) = dispatch(event, attempt, force)
    }

    /** Sends attempt number attempt; when it does not go through, the next attempt is scheduled. */
    fun send(event: ScheduledEvent, attempt: Int) {
        if (!backend(event, attempt)) {
            dispatcher.dispatch(event, attempt + 1, false)
        }
    }
}
