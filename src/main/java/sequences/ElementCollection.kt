package sequences

/** A collection compared with another by its elements, order ignored. */
interface ElementCollection : Collection<Any?> {
    fun containsAllElements(other: Collection<*>): Boolean = containsAll(other)
}
