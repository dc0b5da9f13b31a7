package lists

/**
 * List helpers.
 */
object ListUtils {
    /**
     * An unmodifiable copy of the items.
     */
    @JvmStatic
    fun <T> toList(items: Collection<T>): List<T> = java.util.Collections.unmodifiableList(ArrayList(items))
}
