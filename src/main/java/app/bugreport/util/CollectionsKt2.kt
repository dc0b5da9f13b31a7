package app.bugreport.util

/**
 * The collection helpers the SDK's code calls by this name: copies, ordering, first elements,
 * set and list conversion, concatenation and joining into text.
 */
object CollectionsKt2 {

    /** A new list with the collection's elements in iteration order; later changes to the source don't show. */
    @JvmStatic
    fun <T> copyToList(elements: Collection<T>): List<T> = ArrayList(elements)

    /** The elements sorted by the comparator (stable), as a new list. */
    @JvmStatic
    fun <T> sortWith(comparator: Comparator<in T>, elements: Iterable<T>): List<T> = elements.sortedWith(comparator)

    @JvmStatic
    fun <T> firstOrNull(elements: List<T>): T? = elements.firstOrNull()

    /** The first element; an empty list throws NoSuchElementException. */
    @JvmStatic
    fun <T> first(elements: List<T>): T = elements.first()

    @JvmStatic
    fun <T> toArrayList(elements: Collection<T>): ArrayList<T> = ArrayList(elements)

    /** The distinct elements in first-seen order. */
    @JvmStatic
    fun <T> toSet(elements: Iterable<T>): Set<T> = elements.toSet()

    /** The collection's elements followed by the other ones. */
    @JvmStatic
    fun <T> plus(elements: Collection<T>, other: Iterable<T>): List<T> = elements + other

    /**
     * Appends the elements to [buffer] between [separator]s; a null prefix or postfix is empty and a
     * null transform writes each element's text. The last argument is the compiled-defaults mask the
     * callers pass along; the null arguments already say which defaults apply.
     */
    @JvmStatic
    fun <T, A : Appendable> joinTo(
        elements: Iterable<T>,
        buffer: A,
        separator: CharSequence,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((T) -> CharSequence)?,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ): A = elements.joinTo(buffer, separator, prefix ?: "", postfix ?: "", transform = transform)
}
