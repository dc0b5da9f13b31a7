package timing

/** Something that happened at a time (milliseconds), or null when the time is not known. */
interface TimedItem {
    val timestamp: Long?
}
