/*
 * Holds an inclusive range from start to end with a prevSyncDone flag, and merges an overlapping
 * chunk into itself in place.
 */
package app.message.send

import app.logging2.LogTag
import app.logging2.Logger2 as Logger

/**
 * Represents a range of messages from [start] to [end].
 */
@Suppress("unused")
internal class MessageChunk(var start: Long, var prevSyncDone: Boolean, var end: Long) {

    /**
     * Ranges that touch at one endpoint count as intersecting: [1-5] and [5-9] give true, since 5
     * >= 5.
     */
    fun intersects(other: MessageChunk) = if (start <= other.start) end >= other.start else start <= other.end

    /**
     * Merge the two chunks if there is intersections between.
     */
    fun merge(other: MessageChunk?): Boolean {
        if (other == null) {
            return false
        }

        Logger.logDebug(LogTag.MESSAGE_SYNC, "merge $this with target $other, intersects : ${intersects(other)}")

        if (intersects(other)) {
            // The merged flag comes from whichever chunk starts earlier, because that start
            // becomes the merged start; equal starts give true if either flag is true. Example:
            // [10-20,false] merged with [5-12,true] becomes [5-20,true].
            this.prevSyncDone = when {
                other.start < start -> other.prevSyncDone
                other.start > start -> this.prevSyncDone
                else -> this.prevSyncDone || other.prevSyncDone
            }
            start = start.coerceAtMost(other.start)
            end = end.coerceAtLeast(other.end)
            return true
        }

        return false
    }

    /**
     * Equality compares start, end and prevSyncDone, the same fields hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageChunk

        if (start != other.start) return false
        if (end != other.end) return false
        return prevSyncDone == other.prevSyncDone
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + prevSyncDone.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageChunk(range=" + "[" + start.toString() + "-" + end.toString() + "]" +
                ", prevSyncDone=" + prevSyncDone + ")"
    }
}
