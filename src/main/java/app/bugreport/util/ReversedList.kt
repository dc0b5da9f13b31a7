/*
 * Presents a mutable list in reverse order as a live view. Every read and write goes to the
 * delegate through index mapping in IndexHelpers, so changes made through either list are visible
 * in the other. The list iterator walks the delegate backwards by swapping next and previous.
 */
package app.bugreport.util

import kotlin.collections.AbstractMutableList

class ReversedList<T>(
    val delegate: MutableList<T>
) : AbstractMutableList<T>() {
    override val size: Int get() = delegate.size

    override fun add(index: Int, element: T) {
        delegate.add(IndexHelpers.positionIndex(index, this), element)
    }

    override fun clear() {
        delegate.clear()
    }

    override fun removeAt(index: Int): T = delegate.removeAt(IndexHelpers.elementIndex(index, this))
    override fun get(index: Int): T = delegate.get(IndexHelpers.elementIndex(index, this))

    override fun iterator(): MutableIterator<T> = listIterator(0)

    override fun listIterator(): MutableListIterator<T> = listIterator(0)

    override fun set(index: Int, element: T): T =
        delegate.set(IndexHelpers.elementIndex(index, this), element)

    override fun listIterator(index: Int): MutableListIterator<T> {
        // Walks the delegate backwards, starting from the mirrored cursor position
        val delegateIterator = delegate.listIterator(IndexHelpers.positionIndex(index, this))
        return object : MutableListIterator<T> {
            override fun hasNext(): Boolean = delegateIterator.hasPrevious()
            override fun hasPrevious(): Boolean = delegateIterator.hasNext()
            override fun next(): T = delegateIterator.previous()
            override fun nextIndex(): Int = size - delegateIterator.nextIndex()
            override fun previous(): T = delegateIterator.next()
            override fun previousIndex(): Int = nextIndex() - 1
            override fun add(element: T) {
                delegateIterator.add(element)
                // The delegate inserts before its cursor and moves past the new element, so
                // stepping back restores the reverse contract. The next next() call is unaffected,
                // and previous() returns the added element.
                delegateIterator.previous()
            }
            override fun remove() = delegateIterator.remove()
            override fun set(element: T) = delegateIterator.set(element)
        }
    }
}
