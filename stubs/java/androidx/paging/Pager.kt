// Stand-in for androidx.paging (not served): a Pager makes one PagingSource a generation and emits a
// PagingData for each; a refresh asks the last source for its refresh key and starts a new one.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Pager<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    private val current = MutableStateFlow<PagingData<Value>?>(null)

    val flow: Flow<PagingData<Value>>
        get() {
            if (current.value == null) current.value = newData(initialKey)
            return current.filterNotNull()
        }

    private fun newData(key: Key?): PagingData<Value> {
        val generation = Generation(pagingSourceFactory(), config, key)
        return PagingData(generation, { it }) { current.value = newData(generation.refreshKey()) }
    }
}

/** One source's loaded pages, shared by every PagingData made from it (filters included). */
internal class Generation<Key : Any, Value : Any>(
    val source: PagingSource<Key, Value>,
    val config: PagingConfig,
    private val initialKey: Key?
) {
    private val mutex = Mutex()
    val pages = mutableListOf<PagingSource.LoadResult.Page<Key, Value>>()
    private var started = false
    private var nextKey: Key? = null
    var lastAccessed: Int? = null

    val endReached: Boolean get() = started && nextKey == null

    /** The pages already loaded, then the first page if none was. */
    suspend fun initial(): PagingSource.LoadResult<Key, Value>? = mutex.withLock {
        if (started) return null
        val result = source.load(
            PagingSource.LoadParams.Refresh(initialKey, config.initialLoadSize, config.enablePlaceholders)
        )
        if (result is PagingSource.LoadResult.Page) {
            started = true
            pages.add(result)
            nextKey = result.nextKey
        }
        result
    }

    /** The page after the last one loaded, or null at the end. */
    suspend fun next(): PagingSource.LoadResult<Key, Value>? = mutex.withLock {
        val key = nextKey ?: return null
        val result = source.load(PagingSource.LoadParams.Append(key, config.pageSize, config.enablePlaceholders))
        if (result is PagingSource.LoadResult.Page) {
            pages.add(result)
            nextKey = result.nextKey
        }
        result
    }

    fun refreshKey(): Key? =
        if (pages.isEmpty()) null else source.getRefreshKey(PagingState(pages.toList(), lastAccessed, config, 0))
}

/** Keeps the latest PagingData of the flow for new collectors, so loaded pages are reused. */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, 1)
