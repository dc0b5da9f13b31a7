package app.bugreport.util

/**
 * Index arithmetic of a reversed view (ReversedList): a view index maps to the mirrored index of the
 * delegate. Out-of-range indices throw as List does.
 */
object IndexHelpers {
    /** The delegate index of the view's element at index (0..lastIndex). */
    @JvmStatic
    fun elementIndex(index: Int, list: List<*>): Int {
        if (index !in 0..list.lastIndex) {
            throw IndexOutOfBoundsException("Element index $index must be in range [0..${list.lastIndex}].")
        }
        return list.lastIndex - index
    }

    /** The delegate cursor position of the view's position index (0..size). */
    @JvmStatic
    fun positionIndex(index: Int, list: List<*>): Int {
        if (index !in 0..list.size) {
            throw IndexOutOfBoundsException("Position index $index must be in range [0..${list.size}].")
        }
        return list.size - index
    }
}
