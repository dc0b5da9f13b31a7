package anr

/**
 * Outcome of validating one background-ANR session: when the session started and, when an exit
 * info was matched, its timestamp.
 */
interface SessionRecord {
    val startTime: Long
    val infoTimeStamp: Long?
}
