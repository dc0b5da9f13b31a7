/*
 * Holds a session's identity, start time, partial id and mutable status.
 */
package app.sessionsync

data class SRSessionMetadata(
    val uuid: String,
    val startTime: Long,
    val partialId: UInt,
    var status: String
)
