// Stand-in for androidx.paging (not served): the items of one generation as a PagingDataAdapter
// shows them, after the transforms (filter) applied to it.
package androidx.paging

class PagingData<T : Any> internal constructor(
    internal val generation: Generation<*, *>?,
    internal val transform: suspend (List<Any>) -> List<Any>,
    internal val refresh: () -> Unit
) {
    companion object {
        fun <T : Any> empty(): PagingData<T> = PagingData(null, { it }) {}
    }
}

/** Keeps the items the predicate accepts; the source's pages themselves are kept whole. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> PagingData<T>.filter(predicate: suspend (T) -> Boolean): PagingData<T> {
    val before = transform
    return PagingData(generation, { items -> before(items).filter { predicate(it as T) } }, refresh)
}
