package reports

import java.io.File

/**
 * A stored report with its time; valid when it has a file and a positive time.
 */
open class TimedItem(@JvmField val file: File?, @JvmField val timestamp: Long) : Comparable<TimedItem> {
    fun isValid(): Boolean = file != null && timestamp > 0L

    override fun compareTo(other: TimedItem): Int = other.timestamp.compareTo(timestamp)
}
