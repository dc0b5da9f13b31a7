/*
 * Yields its single value, which may be null, exactly once. Any later next call throws
 * NoSuchElementException, and remove always throws UnsupportedOperationException.
 */
package app.function

class SingleItemIterator(private val value: Any?) : MutableIterator<Any?> {
    private var hasNext = true

    public override fun hasNext(): Boolean = hasNext

    public override fun next(): Any? {
        if (hasNext) {
            hasNext = false
            return value
        }
        throw NoSuchElementException()
    }

    public override fun remove() {
        throw UnsupportedOperationException()
    }
}
