package app.ordering

/**
 * An item that carries its own position; OrderComparator kind 1 puts lower orders first.
 */
interface OrderedItem {
    val order: Int
}
