/*
 * Holds a session record's start time and optional info timestamp, printed compactly by toString.
 */
package anr

data class InvalidRecord(
    override val startTime: Long,
    override val infoTimeStamp: Long?,
) : SessionRecord {
    override fun toString(): String =
        "Invalid(startTime=$startTime, infoTimeStamp=$infoTimeStamp)"
}
