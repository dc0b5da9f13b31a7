package events

/** Something sorted by its key. */
interface SortableKey {
    val key: String
}
