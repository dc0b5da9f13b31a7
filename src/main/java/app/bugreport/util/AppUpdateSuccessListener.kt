package app.bugreport.util

/**
 * Collection helpers of the set operations: the elements to remove as a collection, and adding an
 * iterable to a collection.
 */
object AppUpdateSuccessListener {
    /**
     * The elements as a collection to test membership against: a collection is used as it is,
     * any other iterable is copied into a list.
     */
    @JvmStatic
    fun <T> convertToCollection(elements: Iterable<T>): Collection<T> =
        elements as? Collection<T> ?: elements.toList()

    /** Adds every element to destination; true when destination changed. */
    @JvmStatic
    fun <T> addAll(elements: Iterable<T>, destination: MutableCollection<in T>): Boolean {
        if (elements is Collection<T>) return destination.addAll(elements)
        var changed = false
        for (element in elements) {
            if (destination.add(element)) changed = true
        }
        return changed
    }
}
