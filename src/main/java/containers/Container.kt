package containers

/**
 * Holds items; says whether it has none.
 */
interface Container {
    fun isEmpty(): Boolean
}
