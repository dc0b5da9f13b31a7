package eventstore

import com.google.android.datatransport.runtime.EventInternal
import eventmodel.ScheduledEvent

/** One stored event: its row id, the destination it was logged for and the event itself. */
class EventRecord(
    @JvmField val id: Long,
    @JvmField val context: ScheduledEvent,
    @JvmField val event: EventInternal,
)
