package rxsources

/**
 * A stream source of an iterable's items; kind tells how the stream emits them.
 */
class IterableSource(@JvmField val source: Iterable<*>, @JvmField val kind: Int) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = source.iterator()
}
