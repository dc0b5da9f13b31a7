package app.events

import app.subjects.EventSubject

/**
 * The SDK core's shared services; [events] is the source of its core events.
 */
class CoreServices private constructor() {
    @JvmField
    val events: Any = EventSubject()

    companion object {
        private val instance = CoreServices()

        @JvmStatic
        fun getInstance(): CoreServices = instance
    }
}
