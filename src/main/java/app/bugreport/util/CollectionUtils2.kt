package app.bugreport.util

/** Capacity helpers: how big a list built from an iterable should start. */
object CollectionUtils2 {

    /** The collection's size, or the default when the iterable is not a collection. */
    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default

    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = collectionSizeOrDefault(iterable, default)
}
