/*
 * One Comparator class whose ordering rule is picked by sortType. Values 0 to 3 order files by
 * modification time, key, name or name prefix. Values 4 to 10 order vectors, doubles, longs, and
 * items by timestamp or by count, and any other value orders cached channel info by access time
 * and last message. Each branch casts both arguments to its expected type, so sorting elements of
 * another type fails with ClassCastException.
 */
package app.callbacks

import cache.config.CachedBaseChannelInfo
import chat.channel.GroupChannel
import counting.CounterItem
import app.crash7.IgnoredCrashSources
import events.SortableFile
import events.SortableKey
import app.repro3.VectorItem
import guard.SafeGuard
import persistence.DiskEventStore
import timing.TimedItem
import java.io.File

/**
 * Comparator whose ordering is selected by [sortType].
 */
class MultiComparator(@JvmField val sortType: Int) : Comparator<Any?> {
    /**
     * Branches 0 to 10 return directly, so only sortType values outside that range reach the
     * channel comparison below.
     */
    override fun compare(a: Any?, b: Any?): Int {
        when (sortType) {
            0 -> {
                // Most recently modified first
                val first = b as File
                val second = a as File
                return first.lastModified().compareTo(second.lastModified())
            }
            1 -> {
                val first = a as SortableFile
                val second = b as SortableFile
                // SortableFile arguments must also be SortableKey instances, and their keys are
                // compared in ascending order.
                val firstKey = (first as SortableKey).key
                val secondKey = (second as SortableKey).key
                return firstKey.compareTo(secondKey)
            }
            2 -> {
                // Names in descending order
                val left = a as File
                val right = b as File
                return right.name.compareTo(left.name)
            }
            3 -> {
                val left = a as File
                val right = b as File
                // Only the first eventNameLength characters are compared, e.g. with a length of 3,
                // "123b" sorts before "124a". A shorter name throws
                // StringIndexOutOfBoundsException.
                val leftTs = left.name.substring(0, DiskEventStore.eventNameLength)
                val rightTs = right.name.substring(0, DiskEventStore.eventNameLength)
                return leftTs.compareTo(rightTs)
            }
            4 -> {
                // Ascending by magnitude; equal magnitudes compare as equal
                val first = a as VectorItem
                val second = b as VectorItem
                return if (first.magnitude() > second.magnitude()) 1
                else {
                    first.magnitude()
                    second.magnitude()
                    if (first.magnitude() < second.magnitude()) -1 else 0
                }
            }
            5 -> {
                val first = a as Double
                val second = b as Double
                // Double.compareTo places NaN after every other value and -0.0 before 0.0.
                return first.compareTo(second)
            }
            6 -> {
                return com.microsoft.clarity.d.c_2.a(
                    a as com.microsoft.clarity.d.a, b as com.microsoft.clarity.d.a)
            }
            7 -> {
                val first = a as Long
                val second = b as Long
                return com.microsoft.clarity.d.c_2.a(first, second)
            }
            8 -> {
                // Missing timestamps first, then newest first
                val first = a as TimedItem
                val second = b as TimedItem
                var result = 0
                // While SafeGuard's crash source is ignored, the comparison is skipped and every
                // pair compares as 0. A Throwable thrown inside is reported and also leaves 0.
                if (!IgnoredCrashSources.isIgnored(SafeGuard::class.java)) {
                    try {
                        val firstTs = first.timestamp
                        // A null first timestamp gives -1, or 0 when the second is also null.
                        result = if (firstTs != null) {
                            val secondTs = second.timestamp
                            // Example: timestamps 5 and 9 give 9 compared to 5, which is 1, so the
                            // item with 9 sorts first.
                            if (secondTs != null) secondTs.compareTo(firstTs) else 1
                        } else {
                            if (second.timestamp != null) -1 else 0
                        }
                    } catch (t: Throwable) {
                        IgnoredCrashSources.reportIgnoredCrash(SafeGuard::class.java, t)
                    }
                }
                return result
            }
            9 -> {
                // Missing timestamps first, then newest first
                val first = a as TimedItem
                val second = b as TimedItem
                // Same ordering as branch 8 but without the guard, so an exception thrown here
                // reaches the sort.
                val firstTs = first.timestamp
                return if (firstTs != null) {
                    val secondTs = second.timestamp
                    if (secondTs != null) secondTs.compareTo(firstTs) else 1
                } else {
                    if (second.timestamp != null) -1 else 0
                }
            }
            10 -> {
                // Missing counts first, then highest first
                val first = a as CounterItem
                val second = b as CounterItem
                val firstCount = first.count
                // A null first count gives -1, or 0 when the second count is also null.
                return if (firstCount != null) {
                    val secondCount = second.count
                    // Example: counts 2 and 7 give 1, so the count of 7 sorts first.
                    if (secondCount != null) secondCount.compareTo(firstCount) else 1
                } else {
                    if (second.count != null) -1 else 0
                }
            }
        }

        var result = 0
        val first = a as CachedBaseChannelInfo
        val second = b as CachedBaseChannelInfo

        // A pair where either channel is not a GroupChannel compares as 0.
        if (first.channel is GroupChannel && second.channel is GroupChannel) {
            val left = first.channel as GroupChannel
            val right = second.channel as GroupChannel

            val leftAccess = left.messageCollectionLastAccessedAt
            val rightAccess = right.messageCollectionLastAccessedAt

            // An earlier last access sorts first, and only equal access times fall back to the
            // last message's creation time.
            result = if (leftAccess != rightAccess) {
                leftAccess.compareTo(rightAccess)
            } else {
                val leftSort = left.lastMessage?.createdAt
                val rightSort = right.lastMessage?.createdAt

                // Creation times also sort ascending, and a channel with no last message sorts
                // before one with a message. E.g. equal access times with createdAt 5 against none
                // give 1, so the channel without a message comes first.
                if (leftSort != null && rightSort != null) {
                    leftSort.compareTo(rightSort)
                } else if (leftSort != null) {
                    1
                } else if (rightSort != null) {
                    -1
                } else {
                    0
                }
            }
        }

        return result
    }
}
