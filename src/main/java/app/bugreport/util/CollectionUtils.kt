package app.bugreport.util

/** List helpers in the form the callers use (CollectionUtils.x(...)). */
object CollectionUtils {

    /** A read-only list of the one element. */
    @JvmStatic
    fun <T> toList(element: T): List<T> = listOf(element)

    /** A read-only list of the array's elements, in order. */
    @JvmStatic
    fun <T> toList(elements: Array<out T>): List<T> = elements.toList()

    @JvmStatic
    fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)

    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.toList()

    /** A mutable list of the array's elements, in order, that callers may add to. */
    @JvmStatic
    fun <T> mutableListOf(elements: Array<out T>): MutableList<T> = elements.toMutableList()

    /** The index of the last element; -1 for an empty list. */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1

    /** Thrown when an index counted past Int.MAX_VALUE. */
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
