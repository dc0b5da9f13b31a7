package app.bugreport.util

/** Collection helpers the set operations build on. */
object AppUpdateSuccessListener {
    /** The elements as a collection: the same object when it is one, else a list copy. */
    @JvmStatic
    fun <T> convertToCollection(elements: Iterable<T>): Collection<T> =
        elements as? Collection<T> ?: elements.toList()

    /** Adds every element to destination; true when destination changed. */
    @JvmStatic
    fun <T> addAll(elements: Iterable<T>, destination: MutableCollection<in T>): Boolean {
        var changed = false
        for (element in elements) {
            if (destination.add(element)) changed = true
        }
        return changed
    }
}
