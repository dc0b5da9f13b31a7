package collectionutils

/** List helpers for the Java-shaped callers. */
object CollectionHelpers {
    @JvmStatic
    fun toList(iterable: Iterable<*>): List<*> = iterable.toList()
}
