/*
 * Presents an ArrayList copy of the given TaskWrapper items as an AbstractList. Size, get, add,
 * set, removeAt and clear act directly on that copy. Each instance also takes its own numeric id
 * from a counter shared by all instances.
 */
package app.collections

import android.os.Handler
import app.anr.AnrSupport
import com.facebook.GraphRequest as TaskWrapper
import java.util.AbstractList
import java.util.concurrent.atomic.AtomicInteger

class ElementList(collection: Collection<TaskWrapper>) : AbstractList<TaskWrapper>() {

    /**
     * Ids come from incrementAndGet on the shared counter, so the first list gets "1" and the
     * second "2", and two threads never receive the same id.
     */
    val instanceId: String = idCounter.incrementAndGet().toString()
    /**
     * Because this is a copy, later changes to the passed collection do not appear here, and
     * changes here do not reach it.
     */
    val elements = ArrayList(collection)
    var handler: Handler? = null

    companion object {
        val idCounter = AtomicInteger()
    }

    val extras = ArrayList<Any?>()

    override val size: Int
        get() = elements.size

    override fun add(index: Int, element: TaskWrapper) {
        elements.add(index, element)
    }

    override fun add(element: TaskWrapper): Boolean {
        return elements.add(element)
    }

    override fun clear() {
        elements.clear()
    }

    /**
     * AbstractList walks the list through size and get here and in indexOf, lastIndexOf and
     * remove, so these calls see the contents of elements.
     */
    override fun contains(element: TaskWrapper): Boolean {
        return super.contains(element)
    }

    override fun get(index: Int): TaskWrapper {
        return elements[index]
    }

    override fun indexOf(element: TaskWrapper) = super.indexOf(element)

    override fun lastIndexOf(element: TaskWrapper): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: TaskWrapper): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): TaskWrapper {
        return elements.removeAt(index)
    }

    override fun set(index: Int, element: TaskWrapper): TaskWrapper {
        return elements.set(index, element)
    }

    /**
     * The vararg form turns the items into a collection with AnrSupport.asCollection and then
     * copies them like the primary constructor.
     */
    constructor(vararg taskWrappers: TaskWrapper) : this(
        AnrSupport.asCollection(
            *taskWrappers
        )
    )
}
