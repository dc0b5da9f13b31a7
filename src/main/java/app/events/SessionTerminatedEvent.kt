package app.events

/** Posted on the core event bus when an app termination of the given id has been recorded. */
class SessionTerminatedEvent(val terminationId: Long) {
    override fun toString(): String = "SessionTerminatedEvent(terminationId=$terminationId)"
}
