package app.events

import app.features2.CoreEvent
import app.features2.SessionV3Ended

/** Named core events that listeners compare against. */
object CoreEventTypes {
    /** The running session ended. */
    @JvmField
    val SESSION_ENDED: CoreEvent = SessionV3Ended
}
