package counting

/** Something counted (an event, a key); count is null while it has never been counted. */
interface CounterItem {
    val count: Long?
}
