package app.util

/** Small list helpers: a list of the given items, and an unmodifiable copy of a list. */
object ListUtils {
    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.toList()

    @JvmStatic
    fun <T> copyOf(list: List<T>?): List<T> = if (list == null) emptyList() else java.util.Collections.unmodifiableList(ArrayList(list))
}
