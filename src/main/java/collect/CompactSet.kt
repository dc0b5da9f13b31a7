package collect

/** A small read-only set; shared holds the bound @DisableFragmentGetContextFix flags (none bound). */
class CompactSet<E>(private val items: Set<E>) {
    val count: Int get() = items.size

    fun isEmpty(): Boolean = items.isEmpty()

    fun readOnlyIterator(): Iterator<E> = items.iterator()

    companion object {
        @JvmField
        val shared = CompactSet<Any?>(emptySet())
    }
}
