package app.records

/**
 * A record whose details carry the time it was made; OrderComparator kind 3 puts earlier times
 * first.
 */
interface TimedRecord {
    val details: Details

    interface Details {
        val time: Long
    }
}
