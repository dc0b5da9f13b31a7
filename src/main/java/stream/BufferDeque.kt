package stream

/**
 * A circular array of byte buffers in arrival order: elements holds them from head (inclusive) to
 * tail (exclusive), its size a power of two, so readers can walk the slots directly.
 */
class BufferDeque {
    @JvmField
    var elements: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var head = 0

    @JvmField
    var tail = 0

    val isEmpty: Boolean
        get() = head == tail

    fun addLast(element: Any) {
        elements[tail] = element
        tail = (tail + 1) and (elements.size - 1)
        if (tail == head) grow()
    }

    fun pollFirst(): Any? {
        val element = elements[head] ?: return null
        elements[head] = null
        head = (head + 1) and (elements.size - 1)
        return element
    }

    fun clear() {
        elements.fill(null)
        head = 0
        tail = 0
    }

    private fun grow() {
        val old = elements
        val grown = arrayOfNulls<Any?>(old.size * 2)
        val right = old.size - head
        System.arraycopy(old, head, grown, 0, right)
        System.arraycopy(old, 0, grown, right, head)
        head = 0
        tail = old.size
        elements = grown
    }
}
