package eventmodel

import eventcategory.EventCategory

/** Where a batch of events goes: the backend's name, the backend's extras and the upload category. */
abstract class ScheduledEvent {
    abstract val backendName: String
    abstract val extras: ByteArray?
    abstract val category: EventCategory

    /** The same destination with another category. */
    fun withCategory(category: EventCategory): ScheduledEvent = ScheduledEventImpl(backendName, extras, category)
}
