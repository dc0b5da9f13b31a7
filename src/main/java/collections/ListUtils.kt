package collections

/** List reads of the send tasks. */
internal object ListUtils {
    /** The first element; an empty list throws NoSuchElementException, as the sender never sends one. */
    @JvmStatic
    fun first(list: List<*>): Any? = list.first()
}
