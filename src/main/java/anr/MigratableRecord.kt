/*
 * Session record that adds a directory and a background flag to the start time and optional info
 * timestamp; toString prints all four fields.
 */
package anr

import java.io.File

data class MigratableRecord(
    val directory: File,
    override val startTime: Long,
    val isBackground: Boolean,
    override val infoTimeStamp: Long?,
) : SessionRecord {
    override fun toString(): String =
        "Migratable(directory=$directory, startTime=$startTime, isBackground=$isBackground, infoTimeStamp=$infoTimeStamp)"
}
