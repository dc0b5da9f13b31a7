package items

/** An entry of a list that is matched to others by its id. */
interface ListEntry {
    val id: Long
}
