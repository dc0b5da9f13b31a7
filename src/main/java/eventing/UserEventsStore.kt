package eventing

import metadata.UserEvent
import java.util.concurrent.CopyOnWriteArrayList

/** The user events logged during this session, in logging order. */
class UserEventsStore private constructor() {
    val events: MutableList<UserEvent> = CopyOnWriteArrayList()

    fun add(eventIdentifier: String) {
        events.add(UserEvent(eventIdentifier))
    }

    fun clear() = events.clear()

    companion object {
        private val INSTANCE = UserEventsStore()

        @JvmStatic
        fun getInstance(): UserEventsStore = INSTANCE
    }
}
