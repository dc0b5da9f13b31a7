package events

/** One event of the crash reporter's log: when it happened, its type and its content (JSON). */
class LogEvent(
    val timestamp: Long,
    val type: String,
    val content: String,
)
