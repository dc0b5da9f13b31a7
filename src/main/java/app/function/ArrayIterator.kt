/*
 * Walks an array's elements in order by delegating to the array's own iterator. remove is not
 * supported and always throws UnsupportedOperationException.
 */
package app.function

internal class ArrayIterator(array: Array<Any>) : MutableIterator<Any> {
    private val iterator: Iterator<Any> = array.iterator()

    public override fun hasNext(): Boolean = iterator.hasNext()

    public override fun next(): Any = iterator.next()

    public override fun remove() {
        throw UnsupportedOperationException()
    }
}
