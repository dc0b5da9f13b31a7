package app.async

/** Keeps some of the given session ids: those that may go forward to the next step. */
fun interface SessionIdFilter {
    fun filter(sessionIds: List<Long>): List<Long>
}
